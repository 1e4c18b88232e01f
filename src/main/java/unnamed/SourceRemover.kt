/*
 * Detaches one LiveData source from a MediatorLiveData at most once, either suspending until it is
 * done or fire-and-forget. A flag touched only on the main thread turns repeat calls into no-ops.
 */
package unnamed

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SourceRemover(
    private val source: LiveData<*>,
    private val mediator: MediatorLiveData<*>,
) : DisposableHandle {
    private var disposed = false

    @MainThread
    private fun removeSource() {
        if (!disposed) {
            mediator.removeSource(source)
            disposed = true
        }
    }

    suspend fun removeSourceSuspending() {
        withContext(Dispatchers.Main.immediate) {
            removeSource()
        }
    }

    override fun dispose() {
        // A fresh scope lets dispose return without waiting, and Main.immediate runs the removal
        // inline when already on the main thread.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            removeSource()
        }
    }
}
