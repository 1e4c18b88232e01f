package unnamed

import androidx.compose.ui.platform.ComposeView

/** Sets up the Flexiplan page's loading shimmer in its compose view. */
object ComposeHelper {
    @JvmStatic
    fun setupLoader(view: ComposeView) {
        view.setContent(flexiplanShimmerContent)
    }
}
