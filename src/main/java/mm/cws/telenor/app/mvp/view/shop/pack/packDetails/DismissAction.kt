/*
 * Sets the hasSubscription flag back to false through setSecondFlag, undoing what
 * ConfirmClickAction sets when a toggle is on.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import kotlin.jvm.internal.Lambda
import unnamed.MutableState

internal class DismissAction(private val hasSubscription: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        PackConfirmPurchaseFragment.setSecondFlag(hasSubscription, false)
    }
}
