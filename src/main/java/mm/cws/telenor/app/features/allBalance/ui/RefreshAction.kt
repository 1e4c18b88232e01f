/*
 * Callback that sends a single Refresh action to onEvent when invoked, with no other side effect.
 */
package mm.cws.telenor.app.features.allBalance.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

final class RefreshAction(private val onEvent: Function1<AllBalanceAction, Unit>) : Function0<Unit> {
    override fun invoke() {
      onEvent.invoke(AllBalanceAction.Refresh)
    }
}
