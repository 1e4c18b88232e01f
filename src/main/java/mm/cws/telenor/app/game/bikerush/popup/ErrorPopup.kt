/*
 * Shows an OK-only alert whose title and message come from the arguments bundle, filled by show()
 * together with the close callback. The callback runs from onDismiss rather than from the button.
 * It therefore fires however the dialog is closed: OK, back, a tap outside or a dismiss() call.
 */
package mm.cws.telenor.app.game.bikerush.popup

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import unnamed.R

/** The Bike Rush game's error popup (the server's title and message); closing it runs [onClose]. */
class ErrorPopup : DialogFragment() {
    private var onClose: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString("title"))
            .setMessage(arguments?.getString("message"))
            .setPositiveButton(R.string.bike_rush_ok, null)
            .create()

    /**
     * DialogFragment calls this whenever its dialog goes away, not only when the positive button
     * is tapped.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base class has handled the dismissal. With no callback set, closing does
        // nothing more.
        onClose?.invoke()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, title: String, message: String, onClose: () -> Unit) {
            ErrorPopup().apply {
                arguments = bundleOf("title" to title, "message" to message)
                this.onClose = onClose
            }.show(fragmentManager, "ErrorPopup")
        }
    }
}
