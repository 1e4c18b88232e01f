package unnamed

import android.graphics.Color
import android.view.View
import android.webkit.WebView

/** Shows the HTML in the web view; null hides the view (an empty string still shows it). */
fun WebView.loadHtmlOrHide(data: String?) {
    visibility = if (data == null) View.GONE else View.VISIBLE
    data?.let { loadDataWithBaseURL(null, it, "text/html", "utf-8", null) }
}

/** As [loadHtmlOrHide], over a transparent background, so the page shows over the view's parent. */
fun WebView.loadTransparentHtml(data: String?) {
    setBackgroundColor(Color.TRANSPARENT)
    loadHtmlOrHide(data)
}
