/*
 * A growable buffer of longs that starts with room for at least 10 elements; append stores each
 * value at index size and then advances size, and toLongArray copies out exactly size elements.
 */
package unnamed

class LongArrayBuffer(bufferWithData: LongArray) : ByteBuilderBase() {

    private var data = bufferWithData
    override var size: Int = n79.u(bufferWithData)
        private set

    init {
        ensureCapacity(10)
    }

    override fun toArray(): Any = n79.b(toLongArray())

    override fun ensureCapacity(requiredCapacity: Int) {
        if (n79.u(data) < requiredCapacity) {
            // For a required capacity of 11 with n79.u(data) of 10, the copy has length 20.
            data = n79.g(
                data.copyOf(
                    requiredCapacity.coerceAtLeast(n79.u(data) * 2)
                )
            )
        }
    }

    fun append(element: Long) {
        ensureCapacity()
        n79.z(data, size++, element)
    }

    fun toLongArray(): LongArray {
        return n79.g(data.copyOf(size))
    }
}
