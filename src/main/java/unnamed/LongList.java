package unnamed;

import java.util.Arrays;

/**
 * A low-overhead alternative to the {@link java.util.List} that manages
 * an array instance and grows it on demand.
 */
public final class LongList {

  private int size;
  private long[] elements;

  public LongList() {
    this(32);
  }

  /**
   * initialCapacity must be positive, because doubling zero stays zero and add would then fail.
   */
  public LongList(int initialCapacity) {
    elements = new long[initialCapacity];
  }

  public void add(long object) {
    if (size == elements.length) {
      // The capacity doubles when full, for example 32, then 64, then 128.
      elements = Arrays.copyOf(elements, size * 2);
    }
    elements[size++] = object;
  }

  public long get(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
    }
    return elements[index];
  }

  public int size() {
    return size;
  }

  public long[] toArray() {
    // Returns a copy trimmed to size, so changes to it leave the list untouched.
    return Arrays.copyOf(elements, size);
  }
}
