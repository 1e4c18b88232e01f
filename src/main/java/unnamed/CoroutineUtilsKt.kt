/*
 * Helpers that wrap a flow collector for a coroutine context and run a suspend block with that
 * context's thread state installed around the call.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Delegates to wrapUnlessSafe, so collectors that are already context-aware are not wrapped again.
 */
internal fun FlowCollector2.wrapWithContext(context: CoroutineContext): FlowCollector2 =
    wrapUnlessSafe(context)

/**
 * Runs [block] with [value] in [context] without dispatching, with the thread context of
 * [context] installed for the duration of the call.
 */
internal suspend fun <T, V> withThreadContext(
    context: CoroutineContext,
    value: V,
    countOrElement: Any = context.countElements(),
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
    val oldState = updateThreadContext(context, countOrElement)
    // The block starts on the caller's thread; its continuation is wrapped in ContextContinuation
    // with the given context.
    try {
        block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(continuation, context))
    } finally {
        // Runs whether the block returns, throws or suspends, so the previous thread state is
        // always put back before this call returns.
        restoreThreadContext(context, oldState)
    }
}

/**
 * ForwardingCollector and ContextSafeFlow instances are returned unchanged; any other collector is
 * wrapped in a SafeFlowCollector bound to the context.
 */
private fun FlowCollector2.wrapUnlessSafe(context: CoroutineContext): FlowCollector2 =
    when(this) {
        is ForwardingCollector, is ContextSafeFlow -> this
        else -> SafeFlowCollector(this, context)
    }
