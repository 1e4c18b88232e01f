/*
 * Draws the content clipped only above its top edge, then shifts it sideways by how far
 * fadeState.x falls short of the layout width. Unless fading is off or suppressed, alpha and
 * horizontal scale both follow an eased x-to-maxWidth ratio.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.fadingEdge(
    fadeState : FadeState,
    enableFade : Boolean = true
) : Modifier {
    return this
        .drawWithContent {
            // Only the top edge clips; the content may still overflow sideways and downward.
            clipRect(
                left = -Float.MAX_VALUE,
                top = 0f,
                right = Float.MAX_VALUE,
                bottom = Float.MAX_VALUE,
                clipOp = ClipOp.Intersect
            ) {
                this@drawWithContent.drawContent()
            }
        }
        .graphicsLayer {

            // With x equal to the width the offset is 0; with x at 0 the content sits one full
            // width to the left.
            val offset =  fadeState.x   - size.width

            translationX = offset
            if (enableFade && !fadeState.isFadeSuppressed) {
                // The eased value is clamped to 0..1, so an x beyond maxWidth cannot push alpha or
                // scale past full size.
                var alpha = EasingProvider.fadeEasing().transform(fadeState.x / fadeState.maxWidth)
                if (alpha < 0) alpha = 0f
                if (alpha > 1) alpha = 1f

                this.alpha = alpha
                scaleX = alpha
            }

        }

}
