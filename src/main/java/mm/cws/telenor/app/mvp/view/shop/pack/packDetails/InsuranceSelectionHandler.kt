/*
 * Produces the handler for insurance confirmation. Each call runs the view model's balance check
 * for the total price and passes it, as the follow-up, an insuranceDeeplinkAction built from that
 * call's flags and price.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import androidx.compose.runtime.State
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData

internal fun insuranceSelectionHandler(
    packPurchaseViewModel: PackPurchaseViewModel,
    deeplinkNavigator: DeeplinkNavigator?,
    packState: State<PackData?>
): (Boolean, Boolean, Double) -> Unit = { isJoyInsuranceChecked, isBaggageLostInsurance, totalPrice ->
    packPurchaseViewModel.checkBalance(
        totalPrice,
        insuranceDeeplinkAction(
            isJoyInsuranceChecked,
            isBaggageLostInsurance,
            deeplinkNavigator,
            packPurchaseViewModel,
            totalPrice,
            packState
        )
    )
}
