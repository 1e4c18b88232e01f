/*
 * Mirrors ToggleOffHandler: switching this toggle on forces the secondary on through
 * setFourthFlag, and switching it off leaves the secondary as it is.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import kotlin.jvm.internal.Lambda
import unnamed.MutableState

/**
 * Updates the primary toggle; turning it on also sets the secondary toggle.
 */
internal class ToggleOnHandler(
    private val primaryToggleState: MutableState<Boolean>,
    private val secondaryToggleState: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(autoRenewEnabled: Boolean) {
        PackConfirmPurchaseFragment.setFirstFlag(primaryToggleState, autoRenewEnabled)
        // Writes only when the secondary is not yet set, so a secondary that is already on causes
        // no extra state change.
        if (autoRenewEnabled && !PackConfirmPurchaseFragment.isFourthFlagSet(secondaryToggleState)) {
            PackConfirmPurchaseFragment.setFourthFlag(secondaryToggleState, true)
        }
    }
}
