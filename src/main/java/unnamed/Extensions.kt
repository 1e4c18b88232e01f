package unnamed

import android.content.Context
import android.view.View

/** View and lifecycle helpers of the web view classes. */
object Extensions {
    @JvmStatic
    fun isDestroyed(lifecycle: androidx.lifecycle.Lifecycle?): Boolean = isLifecycleDestroyed(lifecycle)

    /** Hands a link the web view must not load (payment, Viber, market) to the app that handles it. */
    @JvmStatic
    fun openExternal(context: Context, url: String) = AndroidUtils.openUrl(context, url)

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
