/*
 * Click handler for the confirm button: it either raises the hasSubscription flag or calls the
 * purchase handler with the two toggle readings and the captured price.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import kotlin.jvm.internal.Lambda
import unnamed.MutableState
import unnamed.TernaryInvoker

/**
 * Confirm button action: starts the purchase when both toggles are off, otherwise sets the flag held in [hasSubscription].
 */
internal class ConfirmClickAction(
    private val purchaseHandler: TernaryInvoker,
    private val calculatedPrice: Double,
    private val autoRenewEnabledState: MutableState<Boolean>,
    private val showBalanceDialogState: MutableState<Boolean>,
    private val hasSubscription: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // If either toggle reads as set, no purchase starts here; the flag goes to true instead,
        // and DismissAction puts it back to false.
        if (PackConfirmPurchaseFragment.isFourthFlagSet(autoRenewEnabledState) || PackConfirmPurchaseFragment.isFirstFlagSet(showBalanceDialogState)) {
            PackConfirmPurchaseFragment.setSecondFlag(hasSubscription, true)
        } else {
            // Only reached when both checks above were false, so the handler always receives
            // false, false and the price.
            purchaseHandler.invoke(
                PackConfirmPurchaseFragment.isFourthFlagSet(autoRenewEnabledState),
                PackConfirmPurchaseFragment.isFirstFlagSet(showBalanceDialogState),
                calculatedPrice
            )
        }
    }
}
