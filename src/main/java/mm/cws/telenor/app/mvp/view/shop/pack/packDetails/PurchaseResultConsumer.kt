/*
 * Passes every view state, including null, to the purchase view model's result handling.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import unnamed.ViewState

internal fun purchaseResultConsumer(packPurchaseViewModel: PackPurchaseViewModel): (ViewState?) -> Unit = {
    packPurchaseViewModel.handlePurchaseResult(it)
}
