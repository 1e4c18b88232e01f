/*
 * Fills a circle in one fixed colour behind a composable; it is centred and sized to the shorter
 * side.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal object DrawBehindFillLambda : (DrawScope) -> Unit {
    private fun fill(drawBehind: DrawScope) {
        drawBehind.drawCircle(color = Color(0xFF31FCBE))
    }

    override fun invoke(p1: DrawScope) {
        fill(p1)
    }
}
