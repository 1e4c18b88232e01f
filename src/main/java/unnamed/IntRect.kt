/*
 * Immutable integer rectangle given by its four edges, with derived width, height, size and
 * top-left corner, an emptiness test and a shifted copy.
 */
package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

public data class IntRect(
  val left: Int,
  val top: Int,
  val right: Int,
  val bottom: Int,
) {
  public val height: Int
    get() = bottom - top

  public val width: Int
    get() = right - left

  public val size: IntSize
    get() = IntSize(width, height)

  public val topLeft: IntOffset
    get() = IntOffset(left, top)

  /**
   * Inverted edges also count as empty: left 5 and right 3 give width -2, so isEmpty is true.
   */
  public val isEmpty: Boolean
    get() = left >= right || top >= bottom

  public fun translate(dx: Int, dy: Int): IntRect = IntRect(
    left = left + dx,
    top = top + dy,
    right = right + dx,
    bottom = bottom + dy,
  )

  public override fun toString(): String = "IntRect.fromLTRB($left, $top, $right, $bottom)"

  public companion object {
    public val ZERO: IntRect = IntRect(0, 0, 0, 0)
  }
}
