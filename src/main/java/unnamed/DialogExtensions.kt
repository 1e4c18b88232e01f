/*
 * Shows the app's message dialogs and toasts. showDialog packs a title and message into a
 * DialogData and passes it to showDialogFromData. That function inflates the dialog layout, binds
 * the data, shows an AlertDialog and wires its buttons. showApiErrorDialog fills in a missing
 * title or message from string resources, then goes through showDialog.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.DialogData
import mm.cws.telenor.app.data.model.DismissType

// Moved from AppExtensionsKt.kt (still out of the build: its other functions need screens of later
// areas): the message and error dialogs and the toast.

fun Context.showDialog(
    title: String?,
    message: String?,
    isCancelable: Boolean = true,
    customView: Boolean = false,
    okCallback: (() -> Unit)? = null,
    cancelCallback: (() -> Unit)? = null,
): Dialog {
    val dialogData = DialogData(
        title = title,
        descriptionTop = message,
        isCancelable = isCancelable,
        okCallBack = okCallback,
        cancelCallBack = cancelCallback,
    )
    return showDialogFromData(dialogData)
}
fun Context.showDialogFromData(data: DialogData): Dialog {
    val binding = CServiceDialogBinding.inflate(LayoutInflater.from(this), null, false)
    binding.data = data
    val dialog = AlertDialog.Builder(this, StyleIds.AlertDialogTransparent)
        .setView(binding.root)
        .setCancelable(data.isCancelable)
        .show()
    // OK uses dismiss rather than cancel, so only okCallBack runs and the cancel listener below
    // stays silent.
    binding.okButton.setOnClickListener { onOkClicked(dialog, data, it) }
    // Close and cancel first report their DismissType, then cancel the dialog, which in turn fires
    // cancelCallBack through the cancel listener.
    binding.closeButton.setOnClickListener { onCloseClicked(data, dialog, it) }
    binding.cancelButton.setOnClickListener { onCancelClicked(data, dialog, it) }
    // Fires on back, on an outside tap when cancelable, and on the close and cancel buttons.
    dialog.setOnCancelListener { onDialogCancelled(data, it) }
    return dialog
}

private fun onOkClicked(dialog: AlertDialog, data: DialogData, it: View) {
    dialog.dismiss()
    data.okCallBack?.invoke()
}

private fun onCloseClicked(data: DialogData, dialog: AlertDialog, it: View) {
    data.dismissCallback?.invoke(DismissType.Close)
    dialog.cancel()
}

private fun onCancelClicked(data: DialogData, dialog: AlertDialog, it: View) {
    data.dismissCallback?.invoke(DismissType.Cancel)
    dialog.cancel()
}

private fun onDialogCancelled(data: DialogData, dialog: android.content.DialogInterface) {
    data.cancelCallBack?.invoke()
}

fun Context.showApiErrorDialog(
    apiError: ApiError,
    isCancelable: Boolean = true,
    customView: Boolean = false,
    dismissCallback: (() -> Unit)? = null,
): Dialog {
    val title = apiError.title ?: getString(StringResourceIds.failed)
    val message = apiError.message ?: getString(StringResourceIds.something_went_wrong)
    // The same callback goes in as both OK and cancel, so it runs exactly once however the dialog
    // is closed.
    return showDialog(title, message, isCancelable, customView, dismissCallback, dismissCallback)
}

fun Context.showToast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, msg, length).show()
}
