/*
 * Wraps a one-argument function as a t26 callback and forwards d to it. Equality and hash code
 * come from the wrapped function, so two adapters around the same function compare equal.
 */
package mm.cws.telenor.app.features.allBalance.ui

import kotlin.jvm.internal.FunctionAdapter
import unnamed.t26

internal class CallbackAdapter(private val function: (Any?) -> Unit) : t26<Any?>, FunctionAdapter {
    override fun d(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is t26<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
