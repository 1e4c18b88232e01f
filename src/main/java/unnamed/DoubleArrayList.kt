/*
 * Growable list of doubles: starts from the given array as full contents, grows the buffer when
 * needed and copies out only the filled part.
 */
package unnamed

class DoubleArrayList(bufferWithData: DoubleArray) : ByteBuilderBase() {
  private var buffer = bufferWithData
  private var size = bufferWithData.size
  init {
    ensureCapacity(10)
  }

  override fun ensureCapacity(capacity: Int) {
    if (buffer.size < capacity) {
      // Grows to at least double the size: a size 4 buffer asked for 5 becomes 8.
      val newSize = maxOf(capacity, buffer.size * 2)
      buffer = buffer.copyOf(newSize)
    }
  }

  override fun size(): Int = size

  fun add(value: Double) {
    ensureCapacity()
    buffer[size++] = value
  }

  override fun toArray(): DoubleArray {
    return buffer.copyOf(size)
  }
}
