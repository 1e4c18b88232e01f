package unnamed

/**
 * An unsigned 8-bit integer.
 *
 * @constructor Creates an [UByte] with the given [data] byte value.
 */
@JvmInline
public value class UByte internal constructor(private val data: Byte) : Comparable<UByte> {

    /**
     * Compares this value with the specified value for order.
     * Returns zero if this value is equal to the specified other value, a negative number if it's less than other,
     * or a positive number if it's greater than other.
     */
    public override operator fun compareTo(other: UByte): Int =
        (data.toInt() and 0xFF).compareTo(other.data.toInt() and 0xFF)

    /**
     * Masking with 0xFF reads the byte as unsigned; for example, data -1 prints as 255.
     */
    override fun toString(): String = (data.toInt() and 0xFF).toString()

    public companion object
}
