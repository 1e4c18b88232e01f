package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes [this], handing [observer] only the values that are not null. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T & Any) -> Unit) {
    observe(owner) { value -> value?.let(observer) }
}

/** Makes [view] visible. */
fun showView(view: android.view.View) {
    view.visibility = android.view.View.VISIBLE
}

fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}
