/*
 * Collects bytes in a growable array that starts out holding the given data; writes append after
 * it and toByteArray returns a copy trimmed to the written size.
 */
package unnamed

class ByteArrayBuilder2(
    bufferWithData: ByteArray
) : ByteBuilderBase() {

    private var buffer = bufferWithData
    private var size = bufferWithData.size

    init {
        growTo(10)
    }

    override fun growTo(capacity: Int) {
        if (buffer.size < capacity) {
            // Grows to at least double the old size: a 4-byte buffer asked for 10 becomes 10, but
            // asked for 5 becomes 8.
            buffer = buffer.copyOf(capacity.coerceAtLeast(buffer.size * 2))
        }
    }

    override fun currentSize() = size

    fun writeByte(value: Byte) {
        ensureCapacity()
        buffer[currentSize()] = value
        size++
    }

    override fun toByteArray() = buffer.copyOf(currentSize())
}
