/*
 * Resumes a delegate's continuation once with the state from takeState, as a success, an
 * exceptional result or a cancellation cause. run casts delegate to z32, installs its thread
 * context, picks the outcome and calls resumeWith. Subclasses supply delegate and takeState and
 * may override how that state is read. Anything thrown inside run, including a failed cast, goes
 * to handleFatalException.
 */
package unnamed

abstract class DispatchedTask<in T>(
    @JvmField var resumeMode: Int
) : zk8() {
    abstract val delegate: dd1<T>
    abstract fun takeState(): Any?
    open fun cancelCompletedResult(takenState: Any?, cause: Throwable) {}

    @Suppress("UNCHECKED_CAST")
    open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    /**
     * States that are not j01 count as successful and give null here.
     */
    open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? j01)?.a

    final override fun run() {
        try {
            val delegate = delegate as z32<T>
            val continuation = delegate.e
            val countOrElement = delegate.g
            val context = continuation.context
            // Installs the continuation's thread context while it is resumed, restored in finally
            val oldValue = qs8.i(context, countOrElement)
            val undispatchedCompletion = if (oldValue !== qs8.a) ke1.m(continuation, context, oldValue) else null
            try {
                val continuationContext = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // The job is looked up only when there is no exceptional result and d42.b accepts
                // resumeMode; otherwise an inactive job is never checked.
                val job = if (exception == null && d42.b(resumeMode)) continuationContext[lf4.J] else null
                if (job != null && !job.isActive) {
                    val cause = job.j()
                    // An inactive job wins over a successful state: the subclass first cleans up
                    // the taken state, then the continuation fails with job.j().
                    cancelCompletedResult(state, cause)
                    continuation.resumeWith(ta7.b(wa7.a(cause)))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(ta7.b(wa7.a(exception)))
                    } else {
                        continuation.resumeWith(ta7.b(getSuccessfulResult<Any?>(state)))
                    }
                }
            } finally {
                // The old context is restored unless an undispatched completion exists and its
                // U0() returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.U0()) {
                    qs8.f(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            handleFatalException(e)
        }
    }

    /**
     * Wraps the exception in ef1 with this task in the message and hands it to re1.a with the
     * delegate's context.
     */
    fun handleFatalException(exception: Throwable) {
        val reason = ef1("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception)
        re1.a(delegate.context, reason)
    }
}
