/*
 * LiveData operators built on MediatorLiveData. The single-source ones seed the mediator with the
 * source's current value when it is already initialized, then update on each emission through
 * ObserverFunctionAdapter. The combine helpers stay silent until every source is initialized, then
 * recompute from all current values whenever any source changes.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.launch

/**
 * Example: source holding 5 seeds the mediator with 5 and clears first, so a later 5 is dropped
 * and 6 passes; an unseeded mediator accepts its first value, null included. After that a null
 * following a null is dropped.
 */
fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    var first = true
    val mediator = if (isInitialized) {
        first = false
        MediatorLiveData<T>(value)
    } else {
        MediatorLiveData<T>()
    }
    mediator.addSource(this, ObserverFunctionAdapter { value: T ->
        val currentValue = mediator.value
        if (first || currentValue == null && value != null || currentValue != null && currentValue != value) {
            first = false
            mediator.value = value
        }
    })
    return mediator
}

fun <T, R> LiveData<T>.mapValues(transform: (T) -> R): LiveData<R> {
    val mediator = if (isInitialized) {
        // Unchecked cast: when the source holds null, transform receives null.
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
    // The inner LiveData currently forwarding into the mediator; it stays null until the first
    // emission, since the seeding call below does not set it.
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
        // Same instance keeps the existing subscription; a different one replaces it, and a null
        // result leaves the mediator's last value in place.
        if (current !== next) {
            current?.let { mediator.removeSource(it) }
            current = next
            if (next != null) {
                mediator.addSource(next, ObserverFunctionAdapter<R> {
                    mediator.value = it
                })
            }
        }
    })
    return mediator
}

/**
 * Combines this and [other]: once both have a value, each change of either gives
 * transform(this's value, other's value), set from [scope].
 */
fun <A, B, R> LiveData<A>.combineInScope(
    scope: kotlinx.coroutines.CoroutineScope,
    other: LiveData<B>,
    transform: (A, B) -> R,
): LiveData<R> {
    val mediator = MediatorLiveData<R>()
    val update = {
        if (isInitialized && other.isInitialized) {
            @Suppress("UNCHECKED_CAST")
            val result = transform(value as A, other.value as B)
            // The result is computed at once, but the assignment runs as a coroutine in scope, so
            // the mediator updates when that scope's dispatcher runs it.
            scope.launch { mediator.value = result }
        }
    }
    // Either source runs update, which does nothing until both are initialized.
    mediator.addSource(this) { update() }
    mediator.addSource(other) { update() }
    return mediator
}

/** Once this and [other] both have a value, each change of either gives transform of both. */
fun <A, B, R> LiveData<A>.combineTwo(other: LiveData<B>, transform: (A, B) -> R): LiveData<R> {
    val mediator = MediatorLiveData<R>()
    val update = {
        @Suppress("UNCHECKED_CAST")
        if (isInitialized && other.isInitialized) mediator.value = transform(value as A, other.value as B)
    }
    mediator.addSource(this) { update() }
    mediator.addSource(other) { update() }
    return mediator
}

/** Once this, [second] and [third] all have a value, each change of any gives transform of the three. */
fun <A, B, C, R> LiveData<A>.combineThree(
    second: LiveData<B>,
    third: LiveData<C>,
    transform: (A, B, C) -> R,
): LiveData<R> {
    val mediator = MediatorLiveData<R>()
    val update = {
        @Suppress("UNCHECKED_CAST")
        if (isInitialized && second.isInitialized && third.isInitialized) {
            mediator.value = transform(value as A, second.value as B, third.value as C)
        }
    }
    mediator.addSource(this) { update() }
    mediator.addSource(second) { update() }
    mediator.addSource(third) { update() }
    return mediator
}
