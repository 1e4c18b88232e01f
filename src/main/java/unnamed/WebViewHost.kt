package unnamed

import android.webkit.WebView
import android.widget.ProgressBar
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import kotlin.properties.ReadOnlyProperty
import mm.cws.telenor.app.common.PlatformWebView
import mm.cws.telenor.app.common.TmWebViewManger

/** The in-app browser's web view as a screen drives it (common/TmWebViewManger). */
interface WebViewHost {
    fun setupWebView(webView: WebView, progressBar: ProgressBar?, fullscreenContainer: ViewGroup?, webViewCallback: FullscreenListener?)

    /** Back presses go back in the page's history, else to the activity. */
    fun setCallback(activity: ComponentActivity?)

    fun loadUrl(url: String?)
}

/** Told when a page's video enters or leaves full screen. */
interface FullscreenListener {
    fun onFullscreenChanged(enable: Boolean)
}

/** A screen holding the web view: its app bar hides while a video plays full screen. */
interface WebViewCallback : FullscreenListener {
    fun setAppBarHidden(hidden: Boolean)

    override fun onFullscreenChanged(enable: Boolean) = setAppBarHidden(enable)
}

/** One web view manager per screen, reached as a property delegate. */
fun tmWebViewDelegate(): ReadOnlyProperty<Any, PlatformWebView> = TmWebViewManger()

fun isLifecycleDestroyed(lifecycle: Lifecycle?): Boolean = lifecycle?.currentState == Lifecycle.State.DESTROYED
