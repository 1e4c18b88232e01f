/*
 * Starts the purchase with both toggle arguments fixed to false and the captured price, without
 * reading any toggle state.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import kotlin.jvm.internal.Lambda
import unnamed.TernaryInvoker

internal class DefaultPurchaseAction(private val purchaseHandler: TernaryInvoker, private val calculatedPrice: Double) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        purchaseHandler.invoke(false, false, calculatedPrice)
    }
}
