package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

@JvmInline
internal value class SingleFlightRunner<T> private constructor(
    private val current: AtomicReference<TaskSlot<T>?>
) {

    constructor() : this(AtomicReference(null))

    // Job of the run that owns the slot, and the value produced for it
    private class TaskSlot<T>(
        val job: Job,
        val value: T?
    )

    fun getCurrent(): T? = current.get()?.value

    suspend fun <R> runLatest(
        block: CoroutineScope.() -> T?,
        action: suspend (T?) -> R
    ): R = coroutineScope {
        val slot = TaskSlot(
            job = coroutineContext.job,
            value = block()
        )

        // Replace the running slot, then cancel the previous run and wait for it
        val previous = current.getAndSet(slot)
        // The newer run waits for the older one to finish cancelling before its action starts.
        previous?.job?.cancelAndJoin()

        try {
            val result = slot.value
            action(result)
        } finally {
            // The slot is cleared only if it is still this run's, so a newer run's slot is kept.
            current.compareAndSet(slot, null)
        }
    }
}
