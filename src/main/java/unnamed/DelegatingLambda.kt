package unnamed

import kotlin.jvm.internal.Lambda

/**
 * A [Function0] that delegates [invoke] to [function].
 */
class DelegatingLambda(private val function: () -> Any?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each call runs function again; its result is never cached.
     */
    override fun invoke(): Any? = function()
}
