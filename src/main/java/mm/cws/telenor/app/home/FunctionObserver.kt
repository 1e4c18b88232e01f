/*
 * Wraps a lambda as a lifecycle Observer and passes each onChanged value to it. Equality and hash
 * code come from the wrapped lambda, so two wrappers around the same lambda count as one observer.
 */
package mm.cws.telenor.app.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class  FunctionObserver<T>(
        private val function: Function1<T, Unit>
    ): Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: T) {
            function(value)
        }

        override fun equals(other: Any?) =
            other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

        override fun hashCode() = functionDelegate.hashCode()
    }
