/*
 * Stores a text size as one Long. Bits 32–39 hold an index into types and the low 32 bits hold the
 * raw bits of a Float value.
 */
package unnamed

@JvmInline
value class TextUnit internal constructor(internal val packedValue: Long) {

    internal fun getTypeMask(): Long = packedValue and 0xff00000000L

    /**
     * For example, a mask of 0x200000000 shifts down to 2, which selects Em.
     */
    internal fun getType(): TextUnitType = types[(getTypeMask() ushr 32).toInt()]

    internal fun getValue(): Float = Float.fromBits((packedValue and 0xffffffffL).toInt())

    override fun toString(): String = when (getType()) {
        TextUnitType.Unspecified -> "Unspecified"
        TextUnitType.Sp -> "${getValue()}.sp"
        TextUnitType.Em -> "${getValue()}.em"
        else -> "Invalid"
    }

    companion object {

        // 0L is the raw value of the unspecified unit type
        val Unspecified = pack(0L, Float.NaN)

        private val types = arrayOf(
            TextUnitType.Unspecified,
            TextUnitType.Sp,
            TextUnitType.Em,
        )
    }

}
