/*
 * Retry callback that takes the same steps as ReloadAction: it sets the loading state to false,
 * resets controller, and only then sends Refresh to onEvent.
 */
package mm.cws.telenor.app.features.allBalance.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import mm.cws.telenor.app.composeCommon.LoadingContentKt

import unnamed.LoadingController
import unnamed.StateHolder

final class RetryAction(private final val controller: LoadingController, private final val state: StateHolder<Boolean>, private final val onEvent: Function1<AllBalanceAction, Unit>) : Function0<Unit> {
    override fun invoke() {
        LoadingContentKt.setLoadingState(this.state, false)
        controller.reset()
        onEvent.invoke(AllBalanceAction.Refresh)
    }
}
