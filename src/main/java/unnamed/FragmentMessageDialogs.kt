/*
 * Fragment-side wrappers for message and error dialogs. Each resolves the fragment's Context with
 * requireContext and hands off to Context extensions. showFragmentMessageDialog fills in defaults
 * and calls showFragmentDialog. That function packs its arguments into DialogData and passes it to
 * showFragmentDialogFromData.
 */
package unnamed

import android.app.Dialog
import androidx.fragment.app.Fragment
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.DialogData

// Moved from AppExtensionsKt.kt (still out of the build: its other functions need screens of later
// areas): the fragment's message and error dialogs (openDashboard is in OpenDashboard.kt).
fun Fragment.showFragmentDialog(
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
    return showFragmentDialogFromData(dialogData)
}

fun Fragment.showFragmentDialogFromData(data: DialogData): Dialog {
    // requireContext throws IllegalStateException when the fragment is not attached, so every
    // function here must be called while it is attached.
    val context = requireContext()
    return context.showDialogFromData(data)
}


fun Fragment.showFragmentMessageDialog(
    title: String? = null,
    message: String?,
    isCancelable: Boolean = true,
    customView: Boolean = false,
    dismissCallback: (() -> Unit)? = null,
): Dialog {
    // A null title or message is replaced by the failed and something_went_wrong strings, so
    // neither is passed on as null.
    val dialogTitle = title ?: getString(StringResourceIds.failed)
    val dialogMessage = message ?: getString(StringResourceIds.something_went_wrong)
    // The same dismissCallback goes in as both the OK and the cancel callback, so either button
    // runs it.
    return showFragmentDialog(
        dialogTitle,
        dialogMessage,
        isCancelable,
        customView,
        dismissCallback,
        dismissCallback,
    )
}

fun Fragment.showFragmentApiErrorDialog(
    apiError: ApiError,
    isCancelable: Boolean = true,
    customView: Boolean = false,
    dismissCallback: (() -> Unit)? = null,
): Dialog = requireContext().showApiErrorDialog(
    apiError,
    isCancelable,
    customView,
    dismissCallback,
)

