/*
 * Forwards each toggle change to setThirdFlag on the shared auto-renew state, so that state always
 * holds the last value the toggle reported.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import kotlin.jvm.internal.Lambda
import unnamed.MutableState

internal class AutoRenewToggleListener(private val autoRenewEnabled: MutableState<Boolean>) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(newState: Boolean) {
        PackConfirmPurchaseFragment.setThirdFlag(autoRenewEnabled, newState)
    }
}
