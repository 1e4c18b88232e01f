/*
 * Draws a fixed-size tappable checkbox that swaps between two drawable icons according to the
 * checked flag, plus three previews inside AtomTheme. The checkbox keeps no state of its own: a
 * tap only calls onCheckedChange with the inverted value, so the caller must store it and pass it
 * back as checked before the icon changes. Both icons are stacked in a centred Box, and on a
 * toggle one animates out while the other animates in.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.DrawableResources

/**
 * checkboxSize sizes the Box, and both images fill it; animationDurationMs applies to every fade
 * and scale, each with zero delay.
 */
@Composable
fun AtomCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    checkedIcon: Int = DrawableResources.ic_checked,
    uncheckedIcon: Int = DrawableResources.ic_unchecked,
    checkboxSize: Dp = 24.dp,
    animationDurationMs: Int = 150
) {
    // clickable comes after size, so the touch area matches checkboxSize; with isEnabled false,
    // taps are ignored and onCheckedChange is never called.
    Box(
        modifier = modifier
            .size(checkboxSize)
            .clickable(
                enabled = isEnabled,
                onClick = { onCheckedChange(!checked) }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Unchecked icon
        AnimatedVisibility(
            visible = !checked,
            enter = fadeIn(tween(animationDurationMs,0), initialAlpha = 0f),
            exit = fadeOut(tween(animationDurationMs,0), targetAlpha = 0f)
        ) {
            // When disabled, the icon is drawn at 0.6 alpha instead of 1, and the checked image
            // uses the same rule.
            Image(
                painter = painterResource(uncheckedIcon),
                contentDescription = "Unchecked",
                modifier = Modifier.fillMaxSize(),
                alpha = if (isEnabled) 1f else 0.6f
            )
        }
        // Checked icon
        AnimatedVisibility(
            visible = checked,
            enter = fadeIn(tween(animationDurationMs,0), initialAlpha = 0f) +
                    scaleIn(tween(animationDurationMs,0), initialScale = 0.8f),
            exit = fadeOut(tween(animationDurationMs,0), targetAlpha = 0f) +
                    scaleOut(tween(animationDurationMs,0), targetScale = 0.8f)
        ) {
            // With the defaults, checking runs for 150 ms: this image fades in and grows from 80%
            // to full size while the unchecked image fades out.
            Image(
                painter = painterResource(checkedIcon),
                contentDescription = "Checked",
                modifier = Modifier.fillMaxSize(),
                alpha = if (isEnabled) 1f else 0.6f
            )
        }
    }
}

/**
 * Previews pass empty callbacks, so tapping in a preview never changes the icon.
 */
@Preview(showBackground = true)
@Composable
private fun AtomCheckboxPreview() {
    AtomTheme {
        AtomCheckbox(
            checked = true,
            onCheckedChange = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun AtomCheckboxUncheckedPreview() {
    AtomTheme {
        AtomCheckbox(
            checked = false,
            onCheckedChange = {}
        )
    }
}

/**
 * Shows the checked icon dimmed to 0.6 alpha, with clicks disabled.
 */
@Preview(showBackground = true)
@Composable
private fun AtomCheckboxDisabledPreview() {
    AtomTheme {
        AtomCheckbox(
            checked = true,
            onCheckedChange = {},
            isEnabled = false
        )
    }
}
