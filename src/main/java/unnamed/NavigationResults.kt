package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

/** Hands [observer] the first value that [owner] sees, then stops observing. */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer(value)
        }
    })
}

/** The result named [key] that a screen above set for this fragment's destination. */
fun <T> Fragment.getNavigationResult(key: String): LiveData<T>? =
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

fun Fragment.removeNavigationResult(key: String) {
    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
}
