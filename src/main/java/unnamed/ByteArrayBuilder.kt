/*
 * Grows a byte buffer by appending at the current size. The buffer doubles or jumps to the
 * requested capacity, and toByteArray copies out only the filled part.
 */
package unnamed

public class ByteArrayBuilder(bufferWithData: ByteArrayUtils) : ByteBuilderBase() {
    private var buffer: ByteArrayUtils = bufferWithData
    private var size: Int = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    override fun build(): Any = toByteArray()

    override fun ensureCapacity(i: Int) {
        if (buffer.size < i)
            // Growth takes the larger of the request and twice the size; e.g. size 12 asking for
            // 13 becomes 24, and size 3 in init becomes 10.
            buffer = buffer.copyOf(maxOf(i, buffer.size * 2))
    }

    override fun size(): Int = size

    fun appendByte(b: Byte) {
        ensureCapacity()
        buffer[size++] = b
    }

    fun toByteArray(): ByteArrayUtils {
        // Trims the unused tail, so the result holds exactly size() bytes.
        return buffer.copyOf(size())
    }
}
