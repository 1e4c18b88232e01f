package unnamed

import android.app.Activity
import android.app.AlertDialog

/**
 * A title and message (SongSelectionDialog's "no tunes" answers); its callers pass no buttons or
 * callbacks beyond these, and listen for the dialog's dismissal.
 */
fun showAlertDialog(activity: Activity, title: String?, message: String?, cancelable: Boolean,
                    positiveLabel: String?, showNegative: Boolean, onPositive: (() -> Unit)?,
                    onNegative: (() -> Unit)?): AlertDialog {
    val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
        .setPositiveButton(positiveLabel ?: activity.getString(android.R.string.ok)) { _, _ -> onPositive?.invoke() }
    if (showNegative) builder.setNegativeButton(android.R.string.cancel) { _, _ -> onNegative?.invoke() }
    return builder.show()
}
