/*
 * Flow operators that change how values are buffered and in which coroutine context upstream code
 * runs. conflate is buffer(CONFLATED), and buffer rewrites CONFLATED into capacity 0 with
 * DROP_OLDEST before building anything. buffer and flowOn share one pattern: a flow that is
 * already a ChannelFlow is fused with the new settings, and any other flow is wrapped in a new
 * ChannelFlowOperator.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public fun <T> Flow<T>.buffer(
    capacity: Int = BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Flow<T> {
    // Any non-negative size or one of the two special constants is accepted; any other negative
    // value throws IllegalArgumentException.
    require(capacity >= 0 || capacity == BUFFERED || capacity == CONFLATED) {
        "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
    }
    // CONFLATED already sets its own drop rule, so pairing it with a non-default overflow mode is
    // rejected.
    require(capacity != CONFLATED || onBufferOverflow == BufferOverflow.SUSPEND) {
        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
    }
    // desugaring of conflate
    var capacity = capacity
    var onBufferOverflow = onBufferOverflow
    // For example, buffer(CONFLATED) reaches fuse or the operator as capacity 0 with DROP_OLDEST.
    if (capacity == CONFLATED) {
        capacity = 0
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    }
    // create a flow
    return (this as? ChannelFlow<T>)?.fuse(capacity = capacity, onBufferOverflow = onBufferOverflow) ?: ChannelFlowOperator(this, capacity = capacity, onBufferOverflow = onBufferOverflow)
}

public fun <T> Flow<T>.conflate(): Flow<T> = buffer(CONFLATED)

private fun checkContext(context: CoroutineContext) {
    // A flow context must not carry a Job, so any context holding one is rejected before the flow
    // is built.
    if (context[Job] != null) {
        throw IllegalArgumentException("Flow context cannot contain job in it. Had $context")
    }
}

public fun <T> Flow<T>.flowOn(context: CoroutineContext): Flow<T> {
    checkContext(context)
    return when {
        // An empty context changes nothing, so the same flow is returned without a wrapper.
        context == EmptyCoroutineContext -> this
        // An existing channel flow takes in the context through fuse instead of being wrapped
        // again.
        this is ChannelFlow<T> -> fuse(context = context)
        else -> ChannelFlowOperator(this, context = context)
    }
}
