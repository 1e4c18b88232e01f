/*
 * showMessageDialog puts the title and message into the fragment's arguments, sets the OK callback
 * on the new instance and shows it under the tag MessageDialog; onCreateDialog reads the arguments
 * back to build the AlertDialog.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A title and message with one OK button; OK runs the caller's next step. */
object MessageDialogs {
    @JvmStatic
    fun showMessageDialog(fragmentManager: FragmentManager, title: String?, message: String?, onOk: Runnable) {
        MessageDialogFragment().also {
            // Arguments come back when the system recreates the fragment, so the texts survive; a
            // null title or message shows none.
            it.arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
            }
            it.onOk = onOk
        }.show(fragmentManager, "MessageDialog")
    }

    class MessageDialogFragment : DialogFragment() {
        /**
         * A plain field, not saved with the fragment: after recreation it is null and OK only
         * closes the dialog.
         */
        var onOk: Runnable? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(arguments?.getString("title"))
                .setMessage(arguments?.getString("message"))
                .setPositiveButton(android.R.string.ok) { _, _ -> onOk?.run() }
                .create()
    }
}
