/*
 * Overrides c to build an sg from the bounded flag, radius, color state, alpha state and a view
 * looked up from the current Compose view, and keeps it across recompositions.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp

class PlatformRipple(
    bounded: Boolean,
    radius: Dp,
    color: State<Color>,
) : cc7(bounded, radius, color) {

    @Composable
    override fun c(
        interactionSource: InteractionSource,
        bounded: Boolean,
        radius: Dp,
        color: State<Color>,
        rippleAlpha: State<RippleAlpha>,
    ): oc7 {
        // Ripples are drawn inside the nearest enclosing ViewGroup
        val view = wc7.b(LocalView.current)
        // Only a change of interaction source, this instance or view builds a new sg; changes
        // inside the color and alpha State objects reuse it.
        return remember(interactionSource, this, view) {
            sg(bounded, radius, color, rippleAlpha, view)
        }
    }
}
