package unnamed

import android.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * A title and message with an OK button and, when onNegativeButtonClicked is given, a Cancel
 * button; each button closes the dialog and runs its callback.
 */
fun Fragment.showDialog(
    title: String?,
    message: String?,
    cancelable: Boolean = true,
    onPositiveButtonClicked: () -> Unit,
    onNegativeButtonClicked: (() -> Unit)? = null,
): AlertDialog {
    val builder = AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(android.R.string.ok) { _, _ -> onPositiveButtonClicked() }
    if (onNegativeButtonClicked != null) {
        builder.setNegativeButton(android.R.string.cancel) { _, _ -> onNegativeButtonClicked() }
    }
    return builder.show()
}
