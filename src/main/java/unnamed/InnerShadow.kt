/*
 * Draws an inner shadow by clipping to shape, then painting, behind the content, a gradient strip
 * along each edge whose inset is above zero. Each strip fades from color at the edge to
 * transparent inward and is clamped to the box.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.innerShadow(
    color: Color,
    top: Dp = 0.dp,
    bottom: Dp = 0.dp,
    start: Dp = 0.dp,
    end: Dp = 0.dp,
    shape: Shape = RectangleShape,
): Modifier = this
    .clip(shape)
    .drawBehind {
        val w = size.width
        val h = size.height

        val colors = listOf(color, Color.Transparent)

        // Top
        val topPx = top.toPx()
        // For a 100 px tall box and top 30 px, the strip covers 0 to 30 with color at 0; a top of
        // 150 px is clamped to 100.
        if (topPx > 0f) {
            drawRect(
                brush = Brush.verticalGradient(colors, 0f, topPx.coerceAtMost(h)),
                topLeft = Offset.Zero,
                size = Size(w, topPx.coerceAtMost(h)),
            )
        }

        // Bottom
        val bottomPx = bottom.toPx()
        if (bottomPx > 0f) {
            // Reversed colors put the solid color on the bottom edge. With h 100 and bottom 30,
            // the gradient runs from 70 to 100; bottom 150 clamps y to 0.
            val y = (h - bottomPx).coerceAtLeast(0f)
            drawRect(
                brush = Brush.verticalGradient(
                    colors = colors.reversed(),
                    startY = y,
                    endY = h,
                ),
                topLeft = Offset(0f, y),
                size = Size(w, bottomPx.coerceAtMost(h)),
            )
        }

        // Start
        val startPx = start.toPx()
        if (startPx > 0f) {
            top.toPx()
            drawRect(
                brush = Brush.horizontalGradient(colors, 0f, startPx.coerceAtMost(w)),
                topLeft = Offset.Zero,
                size = Size(startPx.coerceAtMost(w), h),
            )
        }

        // End
        val endPx = end.toPx()
        if (endPx > 0f) {
            // Mirrors the bottom case across the width, never starting below 0.
            val x = (w - endPx).coerceAtLeast(0f)
            drawRect(
                brush = Brush.horizontalGradient(
                    colors = colors.reversed(),
                    startX = x,
                    endX = w,
                ),
                topLeft = Offset(x, 0f),
                size = Size(endPx.coerceAtMost(w), h),
            )
        }
    }
