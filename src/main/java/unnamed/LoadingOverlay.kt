package unnamed

import android.view.View
import android.view.ViewGroup

object LoadingOverlay {
    /** A clear view over the page that takes touches while it loads. */
    @JvmStatic
    fun create(parent: ViewGroup): View = View(parent.context).apply {
        isClickable = true
        parent.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
