/*
 * Flow wrapper whose collectInternal forwards directly to upstream.collect. i returns a fresh bo0
 * over the same upstream with a new context, capacity and overflow setting, and j returns that
 * upstream.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class bo0<T>(
    flow: uy2<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: ab0 = ab0.SUSPEND
) : ContextualFlow<T>(flow, context, capacity, onBufferOverflow) {

    override fun i(context: CoroutineContext, capacity: Int, onBufferOverflow: ab0): wn0<T> =
        bo0(upstream, context, capacity, onBufferOverflow)

    override fun j(): uy2<T> = upstream

    override suspend fun collectInternal(collector: FlowCollector2<T>) =
        upstream.collect(collector)

}
