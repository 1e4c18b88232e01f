package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Flow that collects [upstream] through [collectInternal], directly in the collector's context when possible.
 */
public abstract class ContextualFlow<T>(
    @JvmField protected val upstream: uy2<T>, context: CoroutineContext,
    capacity: Int, onBufferOverflow: ab0
) : wn0<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: vy2<T>) {
        // With capacity -3 the upstream may be collected without going through a channel
        if (b == -3) {
            val collectCoroutineContext = coroutineContext
            val newContext = ke1.k(collectCoroutineContext, a) // compute resulting collect context
            // An unchanged context needs no switch, so the upstream is collected right here in the
            // caller's coroutine.
            if (newContext == collectCoroutineContext) return collectInternal(collector)
            if (newContext[ContinuationInterceptor] == collectCoroutineContext[ContinuationInterceptor])
                return collectWithContext(collector, newContext) // same interceptor, so no dispatch is needed
        }
        // Any other capacity, or a context with a different interceptor, falls through to the
        // superclass collect.
        super.collect(collector)
    }

    protected abstract suspend fun collectInternal(collector: vy2<T>): Unit

    /**
     * Only reached when newContext keeps the caller's interceptor, so collectInternal runs under
     * newContext without changing dispatch.
     */
    private suspend fun collectWithContext(collector: vy2<T>, newContext: CoroutineContext) {
        // invoke flow-specific code in the provided context
        zn0.c(newContext, zn0.a(collector, coroutineContext)) {
            collectInternal(it)
        }
    }

    override suspend fun h(scope: ds6<T>) =
        collectInternal(ko7(scope))

    override fun toString(): String = "$upstream -> ${super.toString()}"
}
