package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    var first = true
    // Seeding from an initialized source clears first, so the same value delivered again is not
    // re-emitted.
    val mediator = if (isInitialized) {
        first = false
        MediatorLiveData<T>(value)
    } else {
        MediatorLiveData<T>()
    }
    mediator.addSource(this, ObserverFunctionAdapter { value: T ->
        val currentValue = mediator.value
        // The first value always passes. After that, only a value equal to the current one is
        // dropped, including null after null.
        if (first || currentValue == null && value != null || currentValue != null && currentValue != value) {
            first = false
            mediator.value = value
        }
    })
    return mediator
}

fun <T, R> LiveData<T>.mapValues(transform: (T) -> R): LiveData<R> {
    val mediator = if (isInitialized) {
        // The unchecked cast relies on isInitialized, so a stored null is passed to transform as
        // is.
        MediatorLiveData<R>(transform(value as T))
    } else {
        MediatorLiveData<R>()
    }
    mediator.addSource(this, ObserverFunctionAdapter { value: T ->
        mediator.value = transform(value)
    })
    return mediator
}

fun <T, R> LiveData<T>.switchMapValues(
    transform: (T) -> LiveData<R>?
): LiveData<R> {
    var current: LiveData<R>? = null
    val mediator = if (isInitialized) {
        val initial = transform(value as T)
        if (initial != null && initial.isInitialized) {
            MediatorLiveData<R>(initial.value)
        } else {
            MediatorLiveData<R>()
        }
    } else {
        MediatorLiveData<R>()
    }
    mediator.addSource(this, ObserverFunctionAdapter { value: T ->
        val next = transform(value)
        // Rewiring happens only when transform returns a different LiveData instance. The same
        // instance keeps its subscription.
        if (current !== next) {
            // Detaching the previous source stops its later values from reaching the mediator.
            current?.let { mediator.removeSource(it) }
            current = next
            // A null result leaves the mediator with its last value and no inner source.
            if (next != null) {
                mediator.addSource(next, ObserverFunctionAdapter<R> {
                    mediator.value = it
                })
            }
        }
    })
    return mediator
}
