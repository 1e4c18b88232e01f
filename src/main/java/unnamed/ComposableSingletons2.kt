package unnamed

import androidx.compose.runtime.Composable
import mm.cws.telenor.app.composeCommon.AtomTheme

/**
 * Kept as fields so every use shares the same lambda instances.
 */
object ComposableSingletons2 {
    val lambda1: @Composable () -> Unit = {
        campaignScreen()
    }

    // Campaign screen wrapped in the app theme with its default settings.
    val lambda2: @Composable () -> Unit = {
        AtomTheme(content = lambda1)
    }
}
