/*
 * Shows a one-button alert whose title and message travel in the fragment's arguments bundle.
 * show() builds the popup, fills the bundle and stores the OK callback, and onCreateDialog reads
 * the bundle and wires the callback to the positive button.
 */
package mm.cws.telenor.app.game.bikerush.popup

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import unnamed.R

/** The Bike Rush game's message popup: a title, a message and OK, which runs [onOk]. */
class BikeRushPopup : DialogFragment() {
    /**
     * Set by show() before the dialog is shown and kept only on this instance. When it is null, OK
     * just closes the alert.
     */
    private var onOk: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString("title"))
            .setMessage(arguments?.getString("message"))
            .setPositiveButton(R.string.bike_rush_ok) { _, _ -> onOk?.invoke() }
            .create()

    companion object {
        fun show(fragmentManager: FragmentManager, title: String, message: String, onOk: (() -> Unit)? = null) {
            BikeRushPopup().apply {
                arguments = bundleOf("title" to title, "message" to message)
                this.onOk = onOk
            }.show(fragmentManager, "BikeRushPopup")
        }
    }
}
