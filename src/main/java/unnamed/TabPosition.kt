/*
 * Holds a tab's horizontal position as a left edge and a width in Dp, with value equality over
 * those two fields.
 */
package unnamed

import androidx.compose.ui.unit.Dp

class TabPosition internal constructor(
    val left: Dp,
    val width: Dp
) {

    /**
     * Computed on each read, so 16.dp plus 80.dp gives 96.dp; it is left out of equals because it
     * follows from the other two fields.
     */
    val right: Dp get() = (left + width)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false

        if (left != other.left) return false
        if (width != other.width) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabPosition(left=$left, right=$right, width=$width)"
    }
}
