package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** A message (a string resource) with OK, which runs [listener]. */
fun Fragment.showCommonDialog(message: Int, cancelable: Boolean, listener: DialogInterface.OnClickListener): AlertDialog =
    AlertDialog.Builder(requireContext()).setMessage(message).setCancelable(cancelable)
        .setPositiveButton(android.R.string.ok, listener).show()
