/*
 * Composes the confirm button. Inside a replaceable group it remembers a PurchaseButtonClickAction
 * built from the captured handler, the price and three states, then passes that action to
 * ActionButton. The action is rebuilt only when one of the compared inputs has changed or nothing
 * has been remembered yet. Otherwise recompositions reuse the same click lambda instance.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import kotlin.jvm.internal.Lambda
import unnamed.ActionButtonKt
import unnamed.Composer
import unnamed.ComposerKt
import unnamed.MutableState
import unnamed.TernaryInvoker

/**
 * Content of the confirm button: remembers the click action and shows the action button with it.
 */
internal class PurchaseButtonContent(
    private val onPurchaseClick: TernaryInvoker,
    private val autoRenewEnabledState: MutableState<Boolean>,
    private val showBalanceDialogState: MutableState<Boolean>,
    private val calculatedPrice: Double,
    private val selectedPaymentType: MutableState<Boolean>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composable: Composer, p1: Int) {
        // When the masked changed value equals 2 and the composer is skipping, the earlier button
        // is kept and no action is rebuilt.
        if ((p1 and 0xB) == 2 && composable.skipping) {
            composable.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1998028170, p1, -1, "mm.cws.telenor.app.mvp.view.shop.pack.packDetails.PackConfirmPurchaseFragment.PackConfirmPurchaseScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PackConfirmPurchaseFragment.kt:647)")
            }
            composable.startReplaceableGroup(-1582956296)
            // The non-short-circuit or keeps every changed call running on every pass, so each
            // compared value keeps its own slot in the composition.
            val changed = composable.changed(onPurchaseClick) or
                    composable.changed(autoRenewEnabledState) or
                    composable.changed(showBalanceDialogState) or
                    composable.changed(calculatedPrice)
            val levelAction = onPurchaseClick
            val effectiveBalance = calculatedPrice
            val effectiveAutoRenew = selectedPaymentType
            val effectiveShowBalance = autoRenewEnabledState
            val effectiveSelectedPayment = showBalanceDialogState

            var playerIsClickEnabled = composable.rememberedValue()

            // Empty marks a slot that has never been filled, which on first composition forces the
            // action to be built even when nothing reports a change.
            if (changed || playerIsClickEnabled === Composer.Companion.getEmpty()) {
                // The constructor takes the arguments in this order: handler, price,
                // selectedPaymentType, autoRenewEnabledState, showBalanceDialogState. This differs
                // from the order of the fields.
                playerIsClickEnabled = PurchaseButtonClickAction(levelAction, effectiveBalance, effectiveAutoRenew, effectiveShowBalance, effectiveSelectedPayment)
                composable.updateRememberedValue(playerIsClickEnabled)
            }

            // At this point the remembered value is the action stored just now or on an earlier
            // pass, so the cast to Function0 holds.
            val noLevelAction = playerIsClickEnabled as Function0<Unit>

            // The group is closed before ActionButton, so the button is composed outside the
            // remembered group.
            composable.endReplaceableGroup()
            ActionButtonKt.ActionButton(null, noLevelAction, composable, 0, 1)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
