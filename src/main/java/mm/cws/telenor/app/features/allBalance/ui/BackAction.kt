package mm.cws.telenor.app.features.allBalance.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Back-press callback that sends a single NavigateBack action to onEvent.
 */
final class BackAction(private val onEvent: Function1<AllBalanceAction, Unit>) : Function0<Unit> {
    override fun invoke() {
        onEvent.invoke(AllBalanceAction.NavigateBack)
    }
}
