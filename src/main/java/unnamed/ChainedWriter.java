package unnamed;

/** Chain of writers linked to their parents. */
abstract class ChainedWriter {

  // Tail of the chain. Has no parent.
  static final ChainedWriter EMPTY =
      new BitMaskSpan(null, 0, 0);

  /**
   * Null only for EMPTY; each append builds a new node on top of this one.
   */
  private final ChainedWriter parent;

  ChainedWriter(ChainedWriter parent) {
    this.parent = parent;
  }

  /** Appends a fixed length value. */
  final ChainedWriter appendFixed(int data, int size) {
    // Leaves this chain unchanged, so several chains can share a common prefix.
    return new BitMaskSpan(this, data, size);
  }

  /** Appends a variable length value. */
  final ChainedWriter appendVariable(int value, int size) {
    return new VariableSpan(this, value, size);
  }

  final ChainedWriter getParent() {
    return parent;
  }

  // Implemented by subclasses to write values into the buffer.
  abstract void write(BitWriter writer, byte[] value);
}
