/*
 * Holds four t52 values, one per side, and answers the four jq9 methods by evaluating the matching
 * side's o0() inside the given dy1 scope: a gives top, d left, b right and c bottom.
 */
package unnamed

private class Insets2(private val left: t52, private val top: t52, private val right: t52, private val bottom: t52 ) :
    jq9 {
    override fun a(density: dy1) = with(density) { top.o0() }
    override fun d(density: dy1, layoutDirection: ml4) = with(density) { left.o0() }
    override fun b(density: dy1, layoutDirection: ml4) = with(density) { right.o0() }
    override fun c(density: dy1) = with(density) { bottom.o0() }
    /**
     * Two instances are equal when all four sides are equal, and hashCode combines the same four
     * fields in order with the multiplier 31, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Insets2) return false

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "Insets(left=$left, top=$top, right=$right, bottom=$bottom)"
    }
}
