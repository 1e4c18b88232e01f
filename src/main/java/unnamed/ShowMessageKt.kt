package unnamed

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows a short message (a toast); nothing for a null or blank one. */
fun Context.showMessage(message: String?) {
    if (message.isNullOrBlank()) return
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** Shows a short message while the fragment is attached. */
fun Fragment.showMessage(message: String?) {
    context?.showMessage(message)
}
