/*
 * Parses an intent-scheme link and starts whatever activity resolves it, after removing the link's
 * explicit target and any URI permission grants.
 */
package unnamed

import android.content.Context
import android.content.Intent

object IntentUtils {
    /** Starts the app an `intent://` link names. */
    @JvmStatic
    @Throws(java.net.URISyntaxException::class)
    fun startIntentUrl(context: Context, url: String) {
        // A malformed link throws URISyntaxException here, before anything is started.
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // With no component or selector, the system picks the activity by the link's action, data
        // and categories, BROWSABLE included.
        intent.component = null
        intent.selector = null
        // Only the four URI grant bits are cleared; every other flag from the link is kept.
        intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
        context.startActivity(intent)
    }
}
