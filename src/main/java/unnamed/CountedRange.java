package unnamed;

/** An {@link KeyPart} with an owner and a count. The count is 0 by default. */
final class CountedRange extends KeyPart {
  private final CacheMode owner;
  private int count;

  CountedRange(int start, int end, CacheMode owner) {
    super(start, end);
    this.owner = owner;
  }

  int getCount() {
    return count;
  }

  CacheMode getOwner() {
    return owner;
  }

  /**
   * Not synchronized. The count starts at 0 and only rises.
   */
  void increment() {
    count++;
  }
}
