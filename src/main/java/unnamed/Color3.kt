package unnamed

/**
 * Representation of a color value.
 *
 * The color components are packed into a 64-bit unsigned integer together
 * with the index of the color space the color is to be evaluated in.
 */
@kotlin.jvm.JvmInline
value class Color3(
    /**
     * Bits 0-5 hold the index of the color space.
     *
     * When that index is 0, alpha, red, green and blue are 8-bit unsigned values
     * in bits 56-63, 48-55, 40-47 and 32-39.
     *
     * Otherwise alpha is a 10-bit unsigned value in bits 6-15, and red, green and
     * blue are half-precision floats in bits 48-63, 32-47 and 16-31.
     */
    val packedValue: ULong
) {
    /**
     * Alpha component of the color, in the range 0.0 to 1.0
     */
    val alpha: Float
        get() {
            // Alpha is 8-bit unsigned for color space index 0, 10-bit unsigned otherwise
            val mode = packedValue and 0x3fu
            return if (mode == 0uL) {
                ((packedValue shr 56) and 0xFFu).toFloat() / 255.0f
            } else {
                ((packedValue shr 6) and 0x3FFu).toFloat() / 1023.0f
            }
        }

    /**
     * Red component of the color.
     */
    val red: Float
        get() {
            // Any nonzero color space index means red is a half float; index 0 means it is an
            // 8-bit value.
            if (packedValue and 0x3FuL != 0uL) {
                return halfToFloat(((packedValue shr 48) and 0xFFFFu).toShort())
            }
            // For example, a red byte of 0x80 gives 128/255 ≈ 0.502.
            return ((packedValue shr 48) and 0xFFu).toFloat() / 255.0f
        }

    /**
     * Green component of the color.
     */
    val green: Float
        get() {
            if (packedValue and 0x3FuL != 0uL) {
                return halfToFloat(((packedValue shr 32) and 0xFFFFu).toShort())
            }
            // The 8-bit green sits in bits 40-47, but the half-float green sits in bits 32-47.
            return ((packedValue shr 40) and 0xFFu).toFloat() / 255.0f
        }

    /**
     * Blue component of the color.
     */
    val blue: Float
        get() {
            if (packedValue and 0x3FuL != 0uL) {
                return halfToFloat(((packedValue shr 16) and 0xFFFFu).toShort())
            }
            return ((packedValue shr 32) and 0xFFu).toFloat() / 255.0f
        }

    /**
     * The color space of this color.
     */
    val colorSpace: mw0
        get() = oy0.a.l()[(packedValue and 0x3fu).toInt()]

    /**
     * Converts this color to the given color space.
     *
     * @param colorSpace The target color space for the conversion
     *
     * @return The converted color
     */
    fun convert(colorSpace: mw0): Color3 = this.colorSpace.i(colorSpace).a(this)

    /**
     * Creates a copy of this color and optionally change some of its components.
     *
     * @param alpha The new alpha component of the supplied color
     * @param red The new red component of the supplied color
     * @param green The new green component of the supplied color
     * @param blue The new blue component of the supplied color
     *
     * @return A copy of this color with the specified modifications
     */
    fun copy(
        alpha: Float = this.alpha,
        red: Float = this.red,
        green: Float = this.green,
        blue: Float = this.blue,
    ): Color3 {
        // ew0.a takes red, green, blue, alpha in that order, unlike this function's parameters.
        return ew0.a(red, green, blue, alpha, colorSpace)
    }

    override fun toString(): String {
        return "Color($red, $green, $blue, $alpha, ${colorSpace.f()})"
    }

    companion object {
        /**
         * Represents the color black.
         */
        val Black = ew0.c(0xFF000000L)

        /**
         * Represents the color dark gray.
         */
        val DarkGray = ew0.c(0xFF444444L)

        /**
         * Represents the color gray.
         */
        val Gray = ew0.c(0xFF888888L)

        /**
         * Represents the color light gray.
         */
        val LightGray = ew0.c(0xFFCCCCCCL)

        /**
         * Represents the color white.
         */
        val White = ew0.c(0xFFFFFFFFL)

        /**
         * Represents the color red.
         */
        val Red = ew0.c(0xFFFF0000L)

        /**
         * Represents the color green.
         */
        val Green = ew0.c(0xFF00FF00L)

        /**
         * Represents the color blue.
         */
        val Blue = ew0.c(0xFF0000FFL)

        /**
         * Represents the color yellow.
         */
        val Yellow = ew0.c(0xFFFFFF00L)

        /**
         * Represents the color cyan.
         */
        val Cyan = ew0.c(0xFF00FFFFL)

        /**
         * Represents the color magenta.
         */
        val Magenta = ew0.c(0xFFFF00FFL)

        /**
         * Represents a color which is completely transparent.
         */
        val Transparent = ew0.b(0)

        /**
         * Represents the unspecified color.
         */
        val Unspecified: Color3 = ew0.a(0.0f, 0.0f, 0.0f, 0.0f, oy0.a.y())
    }
}

/**
 * Converts the bits of a half-precision float to a single-precision float.
 */
private fun halfToFloat(bits: Short): Float {
    val value = bits.toInt()
    val sign = value and 0x8000
    // Masking to 16 bits first removes the sign extension that Short.toInt adds to negative
    // halves.
    val exponent = ((value and 0xffff) ushr 10) and 0x1f
    val mantissa = value and 0x3ff

    var outExponent = 0
    var outMantissa = 0
    // A zero exponent with a zero mantissa falls through and returns signed zero.
    if (exponent == 0) {
        if (mantissa != 0) {
            // Subnormal input
            val result = Float.fromBits(mantissa + 0x3f000000) - yx2.a()
            return if (sign == 0) result else -result
        }
    } else {
        // The half mantissa has 10 bits, so shifting by 13 lines it up with the float's 23-bit
        // field.
        outMantissa = mantissa shl 13
        // An all-ones exponent means infinity or NaN, so it stays all-ones in the float.
        if (exponent == 0x1f) {
            outExponent = 0xff
            if (outMantissa != 0) {
                // Setting the top mantissa bit keeps a NaN input a quiet NaN in the float.
                outMantissa = outMantissa or 0x400000
            }
        } else {
            // Rebias from half (bias 15) to float (bias 127). For example, half 1.0 has exponent
            // 15, which becomes 127.
            outExponent = exponent + 112
        }
    }
    // The sign moves from bit 15 to bit 31 when shifted by 16.
    return Float.fromBits((outExponent shl 23) or (sign shl 16) or outMantissa)
}
