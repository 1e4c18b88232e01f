/*
 * Waits the given number of milliseconds and then cancels the dialog.
 */
package mm.cws.telenor.app.home

import android.app.Dialog

import kotlinx.coroutines.delay

internal suspend fun dismissDialogAfterDelayCoroutine(delay: Long, dialog: Dialog) {
    try {
        delay(delay)
        dialog.cancel()
    } finally {
        // Runs even when the delay is cancelled, so the dialog is closed either way.
        dialog.dismiss()
    }
}
