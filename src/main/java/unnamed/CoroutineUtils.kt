/*
 * Exposes the standard library's low-level coroutine intrinsics as plain functions, so that
 * callers can create, intercept or directly start a coroutine whose body runs with a given
 * receiver.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object CoroutineUtils {

    fun <T, R> createCoroutine(
        command: suspend T.() -> R,
        scriptState: T,
        completion: Continuation<R>
    ): Continuation<Unit> {
        return command.createCoroutineUnintercepted(scriptState, completion)
    }

    fun <R> intercept(completion: Continuation<R>): Continuation<R> {
        return completion.intercepted()
    }

    fun <T, R> startCoroutine(
        command: suspend T.() -> R,
        scriptState: T,
        completion: Continuation<R>
    ): Any? {
        // Runs the command on the calling thread. It returns the result directly, or the
        // suspension marker if the command suspended.
        return command.startCoroutineUninterceptedOrReturn(scriptState, completion)
    }
}
