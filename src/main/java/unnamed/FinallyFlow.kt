package unnamed

import kotlin.coroutines.coroutineContext

class FinallyFlow<T>(
    private val action: suspend FlowCollector2<T>.() -> Unit,
    private val upstream: Flow<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector2<T>) {
        val safeCollector = SafeFlowCollector(collector, coroutineContext)
        try { // Separate try/finally block to cleanup after a fatal crash in action, but same context
            // The action finishes before upstream collection starts.
            action.invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }

        // Upstream emits to the original collector, not safeCollector.
        upstream.collect(collector)
    }
}
