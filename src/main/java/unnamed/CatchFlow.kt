package unnamed

import kotlin.coroutines.coroutineContext

class CatchFlow<T>(
    private val upstream: Flow<T>,
    private val handler: TernaryInvoker
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector2<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // Let the handler see the failure, then rethrow it
            AbortFlowException(e).handleCatch(handler, e)
            throw e
        }
        // Only reached on normal completion. The handler then gets a null cause.
        val safeCollector = SafeFlowCollector(collector, coroutineContext)
        try { // Separate try/finally block to cleanup after a fatal crash in handler, but same context
            handler(safeCollector, null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
