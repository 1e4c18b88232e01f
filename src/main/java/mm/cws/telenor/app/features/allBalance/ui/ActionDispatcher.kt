/*
 * Turns a balance sub-item's button action into a no-argument callback. BUY_AGAIN calls the
 * buy-again handler, UNSUBSCRIBE calls the unsubscribe handler, and any other action does nothing.
 */
package mm.cws.telenor.app.features.allBalance.ui

import unnamed.BalanceButtonAction
import unnamed.BalanceSubItemUiState

internal class ActionDispatcher(
    private val item: BalanceSubItemUiState,
    private val onBuyAgain: () -> Unit,
    private val onUnsubscribe: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        when (item.buttonAction) {
            BalanceButtonAction.BUY_AGAIN -> onBuyAgain()
            BalanceButtonAction.UNSUBSCRIBE -> onUnsubscribe()
            else -> {}
        }
    }
}
