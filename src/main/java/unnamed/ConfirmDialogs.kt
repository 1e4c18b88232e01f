/*
 * Builds an OK/Cancel alert, shows it at once and returns it, so the caller can dismiss it later.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A confirmation dialog with OK and Cancel; onClick gets the button pressed.
 */
object ConfirmDialogs {
    /**
     * Both buttons call the same onClick; its Int is DialogInterface.BUTTON_POSITIVE or
     * BUTTON_NEGATIVE.
     */
    fun show(
        context: Context,
        title: String?,
        message: String?,
        cancelable: Boolean,
        onClick: (DialogInterface, Int) -> Unit
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(android.R.string.ok, onClick)
        .setNegativeButton(android.R.string.cancel, onClick)
        .show()
}
