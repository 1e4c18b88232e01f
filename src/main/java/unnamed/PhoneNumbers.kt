package unnamed

import android.content.Context

/** Opening what the phone offers for a link. */
object PhoneNumbers {
    /** [url] in the phone's browser (the app that takes a VIEW of it). */
    fun openUrlInBrowser(context: Context, url: String) = AndroidUtils.openUrl(context, url)
}
