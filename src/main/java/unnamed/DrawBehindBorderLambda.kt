/*
 * Fills the whole area behind a composable with a fixed-colour rounded rectangle whose 6 dp corner
 * radius is converted to pixels at the scope's density.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal object DrawBehindBorderLambda : (DrawScope) -> Unit {
    private fun border(drawBehind: DrawScope) {
        with(drawBehind) {
            drawRoundRect(
                color = Color(0xFF31FCBE),
                cornerRadius = CornerRadius(6.dp.toPx())
            )
        }
    }

    override fun invoke(p1: DrawScope) {
        border(p1)
    }
}
