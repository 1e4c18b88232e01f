package unnamed

import android.view.View
import android.webkit.WebView

/** Shows [html] in the web view; a null text hides it. */
fun WebView.loadWebContent(html: String?) {
    visibility = if (html == null) View.GONE else View.VISIBLE
    html?.let { loadDataWithBaseURL(null, it, "text/html", "utf-8", null) }
}
