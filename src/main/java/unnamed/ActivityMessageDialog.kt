package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** A message with OK; OK runs [positiveAction], closing it otherwise runs [negativeAction]. */
fun Activity.showMessageDialog(
    title: String?,
    message: String?,
    positiveAction: () -> Unit = {},
    negativeAction: () -> Unit = {},
): AlertDialog {
    var confirmed = false
    return AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            confirmed = true
            positiveAction()
        }
        .setOnDismissListener { if (!confirmed) negativeAction() }
        .show()
}

/** A title and message with OK, nothing more. */
fun Activity.showSimpleDialog(title: String?, message: String?): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
