/*
 * Fills its whole draw area with one solid color, using the alpha and color filter that the
 * Painter framework passes in before drawing. It reports no intrinsic size, so it takes whatever
 * bounds it is given, and equality and hashing use only the color, so alpha and filter state never
 * affect them.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

@Immutable
class ColorPainter(
    private val color: Color
) : Painter() {

    private var alpha: Float = DefaultAlpha

    private var colorFilter: ColorFilter? = null

    override val intrinsicSize: Size = Size.Unspecified

    /**
     * Returning true tells Painter that this class applies the alpha itself, so the stored value
     * is the one onDraw uses.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        drawRect(color = color, alpha = alpha, colorFilter = colorFilter)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorPainter) return false
        if (color != other.color) return false
        return true
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    override fun toString(): String = "ColorPainter(color=$color)"
}
