/*
 * Wraps a one-argument lambda so it can be passed wherever a t26 is expected, with d forwarding
 * each value to it. Equality and hashing use the wrapped lambda, so two wrappers around the same
 * lambda count as one observer.
 */
package mm.cws.telenor.app.game.united

import kotlin.jvm.internal.FunctionAdapter
import unnamed.t26

internal class FunctionObserver(private val function: (Any?) -> Unit) : t26, FunctionAdapter {
    override fun d(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Only another object that is both a t26 and a FunctionAdapter can be equal, and only when its
     * delegate equals this lambda.
     */
    override fun equals(other: Any?): Boolean =
        if (other is t26 && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
