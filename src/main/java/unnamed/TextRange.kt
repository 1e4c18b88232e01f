/*
 * Packs start into the high 32 bits of a Long and end into the low 32 bits; min, max and length
 * ignore direction, so a reversed range still has a non-negative length.
 */
package unnamed

public inline class TextRange(private val packedValue: Long) {
    val start: Int get() = (packedValue shr 32).toInt()
    val end: Int get() = (packedValue and 0xffffffffL).toInt()
    val length: Int get() = max - min
    val min: Int get() = if (start > end) end else start
    val max: Int get() = if (start > end) start else end
    val isReversed: Boolean get() = start > end
    val collapsed: Boolean get() = start == end

    public operator fun contains(other: TextRange): Boolean =
        min <= other.min && other.max <= max

    /**
     * Half-open: for TextRange(2, 5) index 2 is inside and 5 is not, and a collapsed range
     * contains no index.
     */
    public operator fun contains(index: Int): Boolean {
        val min = min
        return index < max && min <= index
    }

    /**
     * The strict comparisons mean ranges that only touch, such as (0, 3) and (3, 5), do not
     * intersect.
     */
    public fun intersects(other: TextRange): Boolean =
        min < other.max && other.min < max

    override fun toString(): String {
        return "TextRange($start, $end)"
    }

    companion object {
        public val Zero: TextRange = br8.a(0)
    }
}
