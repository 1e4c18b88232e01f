/*
 * Collection wraps the collector in a SafeFlowCollector bound to the calling coroutine context,
 * runs the subclass's produce with it, then releases it even when produce throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext

abstract class FlowCollectorBase : FlowSource<Any?> {
    final override suspend fun collect(collector: FlowCollector2<Any?>) {
        val safeCollector = SafeFlowCollector(collector, coroutineContext)
        try {
            produce(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    public abstract suspend fun produce(collector: FlowCollector2<Any?>)
}
