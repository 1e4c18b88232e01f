package unnamed

/**
 * Rethrows the exception held by this collector when it is an [AbortFlowException].
 */
fun FlowCollector2<*>.rethrowCollected() {
    // This does nothing unless the receiver is an AbortFlowException.
    if (this is AbortFlowException) throw this.exception
}

suspend fun FlowCollector2<*>.handleCatch(handler: TernaryInvoker, cause: Throwable) = handleCatchSuspend(handler, cause)

/**
 * Invokes [handler] with [cause]; an exception thrown by the handler gets [cause] attached as suppressed.
 */
private suspend fun FlowCollector2<*>.handleCatchSuspend(handler: TernaryInvoker, cause: Throwable?) {
    try {
        handler.invoke(this, cause)
    } catch (e: Throwable) {
        // addSuppressed throws if given the same exception, so self-suppression is skipped.
        if (cause != null && cause !== e) e.addSuppressed(cause)
        throw e
    }
}

fun <T> Flow<T>.catchFlow(handler: TernaryInvoker): Flow<T> = CatchFlow(this, handler)

fun <T> Flow<T>.finallyFlow(action: suspend FlowCollector2<T>.() -> Unit): Flow<T> = FinallyFlow(action, this)
