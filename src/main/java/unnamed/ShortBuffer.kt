/*
 * Stores shorts in a backing array that at least doubles when it grows. Elements of the passed
 * array already count as stored, and toArray returns a copy trimmed to size.
 */
package unnamed

/**
 * A growable array of short (16 bit) values.
 */
internal class ShortBuffer(bufferWithData: ShortArray) : ByteBuilderBase() {
    private var buffer: ShortArray = bufferWithData
    private var size = 0

    init {
        size = bufferWithData.size
        ensureCapacity(10)
    }

    override fun ensureCapacity(minCapacity: Int) {
        if (buffer.size < minCapacity) {
            // Example: a full 10-slot array asked for 11 becomes 20 slots.
            buffer = buffer.copyOf(
                minCapacity.coerceAtLeast(buffer.size * 2)
            )
        }
    }

    override fun count(): Int {
        return size
    }

    fun add(s: Short) {
        ensureCapacity()
        buffer[count()] = s
        size++
    }

    override fun toArray(): ShortArray {
        val result = buffer.copyOf(count())
        return result
    }
}
