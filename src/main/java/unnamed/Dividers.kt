package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Divider lines of the compose screens. */
object Dividers {
    /** A horizontal line of [thickness] in [color]. */
    @Composable
    fun Horizontal(modifier: Modifier, thickness: Dp, color: Color) {
        Box(modifier.height(thickness).background(color))
    }
}
