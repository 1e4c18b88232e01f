/*
 * Holds one Long value as an ap8, with that value never equal to 16L: c() returns it, a() derives
 * a Float from it through xv0.p, and b and d pass this instance on to zo8. Equality, hashing and
 * text all go through xv0 on the stored value.
 */
package unnamed

internal class ColorStyle(private val value: Long) : ap8 {
    init {
        // 16L marks an unspecified color value
        require(value != 16L) {
            "ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead."
        }
    }

    override fun a(): Float {
        return xv0.p(c())
    }

    override fun b(block: () -> ap8): ap8 {
        return zo8.b(this, block)
    }

    override fun c(): Long = value

    override fun d(other: ap8): ap8 = zo8.a(this, other)

    override fun e(): ua0? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorStyle) return false
        // Two instances are equal exactly when xv0.o accepts their stored values, and the type
        // check above keeps other ap8 kinds unequal.
        if (!xv0.o(value, other.value)) return false

        return true
    }

    override fun hashCode(): Int {
        return xv0.u(value)
    }

    override fun toString(): String {
        return "ColorStyle(value=${xv0.v(value)})"
    }
}
