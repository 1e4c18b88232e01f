/*
 * Draws a dotted line the full canvas width, centred in a canvas exactly as tall as the stroke.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp

/** A dotted horizontal line across the width, strokeWidth thick. */
@Composable
fun DotDivider(strokeWidth: Dp, color: Color) {
    Canvas(modifier = Modifier.fillMaxWidth().height(strokeWidth)) {
        val y = size.height / 2
        // The dash intervals are on for strokeWidth and off for twice that: at 2dp on a density-2
        // screen, 4px dots with 8px gaps, repeating every 12px.
        drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = strokeWidth.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(strokeWidth.toPx(), strokeWidth.toPx() * 2))
        )
    }
}
