/*
 * Builds and shows, in one call, a titled message dialog on the fragment's context whose only
 * button is OK.
 */
package unnamed

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** A message with one OK button, which runs [onOk] (DefaultConfigFragment's save answer). */
class InfoDialog {
    companion object {
        /**
         * The fragment must be attached, since requireContext throws otherwise. With cancelable
         * false, only OK closes the dialog. The shown dialog is returned so the caller can dismiss
         * it.
         */
        fun show(fragment: Fragment, title: String?, message: String?, cancelable: Boolean,
                 onOk: (DialogInterface, Int) -> Unit): AlertDialog =
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, onOk)
                .show()
    }
}
