package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?,
) : BaseContinuationImpl(completion) {

    public constructor(completion: Continuation<Any?>?) : this(
        completion,
        completion?.context
    )

    public override val context: CoroutineContext
        get() {
            // Throws if the primary constructor got a null context, or the secondary one a null
            // completion.
            return _context!!
        }

    /// --- Interceptor Management ---

    // Internal cache for the intercepted continuation
    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Returns this continuation wrapped by the context's ContinuationInterceptor,
     * or this if the context has none. The result is cached.
     */
    public fun intercepted(): Continuation<Any?> {
        // Lazily initialize the intercepted continuation
        return intercepted ?: run {
            // Access the interceptor from the context
            val interceptedContinuation = context[ContinuationInterceptor]
                ?.interceptContinuation(this) ?: this

            // Save the result (or this) to cache
            this.intercepted = interceptedContinuation
            interceptedContinuation
        }
    }

    /**
     * Releases the intercepted continuation if it is present.
     */
    protected override fun releaseIntercepted() {
        val currentIntercepted = intercepted
        // Release is skipped when interception never happened or the interceptor returned this
        // continuation unchanged.
        if (currentIntercepted != null && currentIntercepted !== this) {
            // Get the interceptor element
            val interceptor = context[ContinuationInterceptor]!!
            interceptor.releaseInterceptedContinuation(currentIntercepted)
        }
        // After this, intercepted() returns the marker instead of asking the interceptor again.
        intercepted = CompletedContinuation
    }
}
