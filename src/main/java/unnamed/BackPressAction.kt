/*
 * Adapts a nullable b11 into a Function0 that calls its onBackPressed, and does nothing when it is
 * null.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class BackPressAction(private val action: b11?) : Function0<Unit> {
    override fun invoke() {
        action?.onBackPressed()
    }
}
