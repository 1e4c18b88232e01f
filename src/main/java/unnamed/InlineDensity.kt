/*
 * Packs a density and a font scale into one Long, so the pair can be passed around as a single
 * value. The density's raw float bits fill the upper 32 bits and the font scale's bits fill the
 * lower 32, and the getters split them back out.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Density

@Immutable
@kotlin.jvm.JvmInline
value class InlineDensity private constructor(val packedValue: Long) {

    /** Creates an [InlineDensity] [packedValue] from float values for [density] and [fontScale]. */
    constructor(density: Float, fontScale: Float) : this(
        (density.toRawBits().toLong() shl 32) or
                (fontScale.toRawBits().toLong() and 0xFFFFFFFFL)
    )

    constructor(density: Density) : this(density.density, density.fontScale)

    val density: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * The constructor masks the font scale to 32 bits, so the sign extension of a negative value
     * cannot spill into the density half.
     */
    val fontScale: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    override fun toString(): String = "InlineDensity(density=$density, fontScale=$fontScale)"

    companion object {
        val Unspecified = InlineDensity(Float.NaN, Float.NaN)
    }
}
