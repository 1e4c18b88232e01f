/*
 * One-argument callback that cancels the owning HandlerCoroutine with whatever Throwable it is
 * given.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ErrorForwarder(private val owner: PointerInputNode.HandlerCoroutine) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        owner.cancel(e)
    }
}
