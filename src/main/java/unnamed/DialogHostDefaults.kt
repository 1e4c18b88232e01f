package unnamed

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/** DialogHost.showCommonPopup with its defaults (DialogHost.DefaultImpls.showCommonPopupWithDefaults): cancelable, no OK text, no listener. */
fun DialogHost.showCommonPopupWithDefaults(
    title: CharSequence?,
    message: CharSequence?,
    cancelable: Boolean = true,
    okButtonText: CharSequence? = null,
    listener: DialogInterface.OnClickListener? = null,
): AlertDialog? = showCommonPopup(title, message, cancelable, okButtonText, listener)

/** Hands a result to the screen that listens for this key (setFragmentResultListener). */
fun Fragment.sendResult(key: String, result: Bundle) = setFragmentResult(key, result)
