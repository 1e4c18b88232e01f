/*
 * Immutable pair of horizontal scale and skew for text, compared and hashed by value so equal
 * transforms match as map keys.
 */
package unnamed

class TextGeometricTransform(
    val scaleX: Float,
    val skewX: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false
        return scaleX == other.scaleX && skewX == other.skewX
    }

    override fun hashCode(): Int {
        return scaleX.hashCode() * 31 + skewX.hashCode()
    }

    override fun toString(): String {
        return "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"
    }

    companion object {
        /**
         * A scale of 1 and a skew of 0 leave text unchanged.
         */
        val IDENTITY = TextGeometricTransform(scaleX = 1.0f, skewX = 0.0f)
    }
}
