package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import androidx.fragment.app.Fragment
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.DialogData

// Moved from AppExtensionsKt.kt (still out of the build: its other functions need screens of later
// areas): the fragment's message and error dialogs and the dashboard restart.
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
    val dialogTitle = title ?: getString(StringResourceIds.failed)
    val dialogMessage = message ?: getString(StringResourceIds.something_went_wrong)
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


fun Activity.openDashboard(resetData: Boolean = false) {
    if (resetData) {
        // Data is reset before the new task starts. CLEAR_TASK with NEW_TASK removes every
        // activity in the current task.
        SessionManager2.getDataManager().clearAllSavedData()
    }
    val intent = Intent(this, AtomDashboardHostActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}
