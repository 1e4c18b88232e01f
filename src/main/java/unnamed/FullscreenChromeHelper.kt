/*
 * Shows a web page's custom view, such as full-screen video, inside a supplied container and
 * switches the host activity into and out of full-screen landscape. onShowCustomView stores the
 * view and its callback, then setFullscreen notifies the listener, adds the view to the container
 * and changes the window flags and orientation. onHideCustomView reverses these steps and then
 * tells the stored callback the view is gone. onDestroy drops every held reference, so later calls
 * leave the container and listener alone.
 */
package unnamed

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient.CustomViewCallback
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

class FullscreenChromeHelper(
    owner: androidx.lifecycle.j?,
    bar: ProgressBar?,
    private var container: ViewGroup?,
    private var fullscreenListener: FullscreenListener?,
) : WebChromeBase(owner, bar) {

    private var view: View? = null
    private var customViewCallback: CustomViewCallback? = null

    private fun setFullscreen(on: Boolean) {
        fullscreenListener?.onFullscreenChanged(on)

        container?.isVisible = on
        // onHideCustomView clears view only after this call, so removeView still gets the view
        // that was added.
        if (on) container?.addView(view) else container?.removeView(view)

        (container?.context as? Activity)?.run {
            set(on)
        }
    }

    private fun Activity.set(on: Boolean) {
        @Suppress("deprecation")
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        if (on) {
            // Assigning this flag alone replaces any other system UI flags; leaving full screen
            // assigns VISIBLE, which clears them all.
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            @Suppress("deprecation")
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // Landscape while in full screen mode, portrait otherwise
        requestedOrientation = if (on) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        fullscreenListener = null
        container = null
        view = null
        customViewCallback = null
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        setFullscreen(false)
        view = null
        // The callback is told only after the view is removed and cleared.
        customViewCallback?.onCustomViewHidden()
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        // An earlier view is hidden first, and its callback told, so the container never holds two
        // custom views.
        if (this.view != null) onHideCustomView()

        this.view = view
        this.customViewCallback = callback

        setFullscreen(true)
    }

}
