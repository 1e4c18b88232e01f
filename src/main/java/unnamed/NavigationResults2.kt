package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController

/** Observes with [owner], handing each value to [observer]. */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}

/** The result named [key] that a screen above set for this fragment's destination. */
fun <T> Fragment.getNavigationResult(key: String): LiveData<T>? =
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

fun Fragment.removeNavigationResult(key: String) {
    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
}
