package unnamed

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView

/** Sets up the Flexiplan page's loading shimmer in its compose view. */
object ComposeHelper {
    /** The shimmer runs while the loader view is shown (the page shows and hides it as it loads). */
    @JvmStatic
    fun setupLoader(view: ComposeView) {
        val shown = mutableStateOf(view.visibility == View.VISIBLE)
        view.viewTreeObserver.addOnGlobalLayoutListener { shown.value = view.visibility == View.VISIBLE }
        view.setContent { if (shown.value) flexiplanShimmerContent() }
    }
}
