/*
 * Shows a titled alert built from the fragment's context.
 */
package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** A titled message with one button, which runs [onActionClick]. */
object CommonPopup {
    /**
     * Not cancelable, so back and outside taps do nothing; only OK closes it.
     */
    fun show(
        fragment: Fragment,
        title: String?,
        message: String?,
        onActionClick: (DialogInterface, Int) -> Unit,
    ): AlertDialog = AlertDialog.Builder(fragment.requireContext()).setTitle(title).setMessage(message)
        .setCancelable(false).setPositiveButton(android.R.string.ok, onActionClick).show()
}
