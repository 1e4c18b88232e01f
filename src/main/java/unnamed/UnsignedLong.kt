/*
 * Wraps a Long whose 64 bits are read as unsigned, both for ordering and for decimal text.
 */
package unnamed

@JvmInline
public value class UnsignedLong(public val value: Long) : Comparable<UnsignedLong> {

    /**
     * For example, -1 reads as 2^64-1, so it sorts above 1.
     */
    public override operator fun compareTo(other: UnsignedLong): Int {
        return value.toULong().compareTo(other.value.toULong())
    }

    override fun toString(): String {
        return UnsignedUtils.toString(value, 10,)
    }

    public companion object
}
