package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.gson.GsonBuilder

// Helpers of the app's screens that other helpers do not depend on (kept apart from the larger
// helper files so that the screens using only these can be built on their own).

fun View.applyWindowInsetsPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the top padding changes, to the system bar inset. Insets are returned unconsumed so
        // children still receive them.
        v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, v.paddingBottom)
        insets
    }
}

fun Int?.isOne(): Boolean = this == 1

fun View.disableView() {
    alpha = 0.5f
    isClickable = false
    isEnabled = false
}
fun View.disableViewWithAlpha(alpha: Float = 0.5f) {
    this.alpha = alpha
    isClickable = false
    isEnabled = false
}
fun View.enableView() {
    alpha = 1f
    isClickable = true
    isEnabled = true
}
fun Boolean.toInt() = if (this) 1 else 0

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun String.normalizeMmNumber(): String {
    // Example: "959781234567" (12 characters) becomes "09781234567". Any other input is returned
    // unchanged.
    if (this.startsWith("95") && this.length == 12) {
        return this.replaceFirst("95", "0")
    }
    return this
}

fun Any?.toJsonPlain(): String? {
    return GsonBuilder().disableHtmlEscaping()
        .create()
        .toJson(this)
}

/**
 * Opens the app's store page: the market link first, the web page when nothing handles it (as
 * AppUpdateHelper.openStore does).
 */
fun android.content.Context.openAppStore(packageName: String = "mm.com.atom.store") {
    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.data = android.net.Uri.parse("market://details?id=$packageName")
    try {
        startActivity(intent)
    } catch (e: Exception) {
        intent.data = android.net.Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        try {
            startActivity(intent)
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
        }
    }
}
