package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

/** A title and message with one OK button; [onDismissed] runs when it is closed. */
fun Fragment.showMessageDialog(title: String?, message: String?, onDismissed: (() -> Unit)? = null) {
    MessageDialogs.showMessageDialog(childFragmentManager, title, message) { onDismissed?.invoke() }
}

/** Starts this activity again with its own intent; [withoutAnimation] skips the transition. */
fun Activity.reloadActivity(withoutAnimation: Boolean) {
    startActivity(intent)
    finish()
    if (withoutAnimation) overridePendingTransition(0, 0)
}
