package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.deeplink.DeeplinkNavigator

/**
 * Builds and shows the app's plain message dialog: a title, a message and one button (OK unless
 * another text is given), which runs the listeners given and closes the dialog.
 */
object DialogFactory {
    fun createDialog(
        context: Context,
        title: CharSequence?,
        message: CharSequence?,
        isCancelable: Boolean,
        positiveBtnText: CharSequence?,
        okCallback: DialogInterface.OnClickListener?,
        cancelCallback: DialogInterface.OnClickListener?
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(isCancelable)
            .setPositiveButton(positiveBtnText ?: context.getString(StringResourceIds.ok_caps)) { dialog, which ->
                okCallback?.onClick(dialog, which)
                cancelCallback?.onClick(dialog, which)
            }
            .show()
    }

    /** Opens [url] in the app through [navigator], or in the browser when [inBrowser]. */
    fun navigateToUrl(navigator: DeeplinkNavigator, url: String, inBrowser: Boolean) {
        if (inBrowser) navigator.openInExternalBrowser(Uri.parse(url)) else navigator.handleUri(Uri.parse(url))
    }

    /** Back to the dashboard; [clearTop] drops the screens above it. */
    fun openDashboard(activity: Activity, clearTop: Boolean) {
        val intent = Intent(activity, AtomDashboardHostActivity::class.java)
        if (clearTop) intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        activity.startActivity(intent)
    }
}
