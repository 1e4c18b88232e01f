/*
 * Shows a titled how-to-play alert with one OK button, and passes its dismissal on to a callback
 * given to show.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The Bike Rush game's how-to-play popup; [onDismiss] runs when it closes. */
class HowToPlayPopup : DialogFragment() {
    /**
     * This is held only in the instance and never saved, so a popup the fragment manager recreates
     * after a configuration change has no callback.
     */
    private var onDismiss: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.bike_rush_how_to_play)
            .setMessage(R.string.bike_rush_how_to_play_msg)
            .setPositiveButton(R.string.bike_rush_ok, null)
            .create()

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the base dismissal, whether OK or another path closed the dialog.
        onDismiss?.invoke()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, onDismiss: (() -> Unit)? = null) {
            HowToPlayPopup().also { it.onDismiss = onDismiss }.show(fragmentManager, "HowToPlayPopup")
        }
    }
}
