package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Builds and shows the app's plain message dialog: a title, a message and one button (OK unless
 * another text is given), which runs the listeners given and closes the dialog.
 */
object DialogFactory {
    fun createDialog(
        context: Context,
        title: CharSequence?,
        message: CharSequence?,
        isCancelable: Boolean,
        positiveBtnText: CharSequence?,
        okCallback: DialogInterface.OnClickListener?,
        cancelCallback: DialogInterface.OnClickListener?
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(isCancelable)
            .setPositiveButton(positiveBtnText ?: context.getString(StringResourceIds.ok_caps)) { dialog, which ->
                okCallback?.onClick(dialog, which)
                cancelCallback?.onClick(dialog, which)
            }
            .show()
    }
}
