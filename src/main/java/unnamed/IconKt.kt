/*
 * Draws an icon as a box painted with a vector or other painter, scaled to fit and tinted with the
 * current content color by default. The vector overload only wraps its image in a remembered
 * painter and defers to the painter overload.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.toolingGraphicsLayer

@Composable
@NonRestartableComposable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) = Icon(rememberVectorPainter(imageVector), contentDescription, modifier, tint)

/**
 * Shared 24dp size applied when the painter reports no usable intrinsic size.
 */
private val defaultIconSize = Modifier.size(24.dp)

@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) {
    // Remembered per tint so the filter is not rebuilt on each recomposition; Color.Unspecified
    // means no filter and original colors.
    val colorFilter = remember(tint) {
        if (tint == Color.Unspecified) {
            null
        } else {
            ColorFilter.tint(tint)
        }
    }
    // Only a non-null description makes the icon visible to accessibility as an image.
    val semanticsModifier =
        if (contentDescription != null) {
            Modifier.semantics {
                this.contentDescription = contentDescription
                this.role = Role.Image
            }
        } else {
            Modifier
        }
    // The size modifier comes before paint so the painter draws into a sized box, while caller
    // modifiers stay outermost.
    Box(
        modifier
            .toolingGraphicsLayer()
            .applyTint(painter)
            .paint(
                painter,
                contentScale = ContentScale.Fit,
                colorFilter = colorFilter,
            )
            .then(semanticsModifier),
    )
}

// Painters without a finite intrinsic size get the default icon size
private fun Modifier.applyTint(painter: Painter): Modifier {
    val shouldApplyDefaultSize = (
        painter.intrinsicSize == Size.Unspecified ||
            painter.intrinsicSize.isInfinite()
        )
    return this then
        (if (shouldApplyDefaultSize) defaultIconSize else Modifier)
}

/**
 * True only when both dimensions are infinite; one infinite side does not trigger the default
 * size.
 */
private fun Size.isInfinite() = width.isInfinite() && height.isInfinite()
