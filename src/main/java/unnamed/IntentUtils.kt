package unnamed

import android.content.Context
import android.content.Intent

object IntentUtils {
    /** Starts the app an `intent://` link names. */
    @JvmStatic
    @Throws(java.net.URISyntaxException::class)
    fun startIntentUrl(context: Context, url: String) {
        context.startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME))
    }
}
