/*
 * When given the two states in the reverse roles of ToggleOnHandler, turning this toggle off also
 * turns the other off. The setFirstFlag toggle is then never left on after this one goes off.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import kotlin.jvm.internal.Lambda
import unnamed.MutableState

/**
 * Updates the primary toggle; turning it off also clears the secondary toggle.
 */
internal class ToggleOffHandler(
    private val primaryToggleState: MutableState<Boolean>,
    private val secondaryToggleState: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(toggleOn: Boolean) {
        PackConfirmPurchaseFragment.setFourthFlag(primaryToggleState, toggleOn)
        // The secondary state is only written when it is currently set, which avoids a needless
        // state write; turning this toggle on leaves the secondary untouched.
        if (!toggleOn && PackConfirmPurchaseFragment.isFirstFlagSet(secondaryToggleState)) {
            PackConfirmPurchaseFragment.setFirstFlag(secondaryToggleState, false)
        }
    }
}
