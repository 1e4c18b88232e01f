/*
 * Builds the action that follows a balance check. With no insurance chosen, it buys the pack
 * directly; otherwise it opens an insurance deep link that carries the price and both flags.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import android.net.Uri
import androidx.compose.runtime.State
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData

internal fun insuranceDeeplinkAction(
    isJoyInsuranceChecked: Boolean,
    isBaggageLostInsurance: Boolean,
    deeplinkNavigator: DeeplinkNavigator?,
    packPurchaseViewModel: PackPurchaseViewModel,
    totalPrice: Double,
    packState: State<PackData?>
): () -> Unit = action@{
    if (!isJoyInsuranceChecked && !isBaggageLostInsurance) {
        // If no pack is loaded, the action ends silently without a purchase.
        val pack = packState.value ?: return@action
        packPurchaseViewModel.purchase(pack, totalPrice)
        return@action
    }
    // With an insurance add-on the purchase continues in the store through a deep link.
    if (deeplinkNavigator != null) {
        // This is reached only when a navigator exists, so an insurance choice with a null
        // navigator does nothing.
        val builder = Uri.Builder().scheme("https").authority("shop.example")
        builder.appendPath("shop").appendPath("insurance")
        // For example, 1500.0 with only joy insurance checked yields
        // totalPrice=1500.0&isJoyInsuranceChecked=true&isBaggageLostInsurance=false&pop2home=false.
        builder.appendQueryParameter("totalPrice", totalPrice.toString())
        builder.appendQueryParameter("isJoyInsuranceChecked", isJoyInsuranceChecked.toString())
        builder.appendQueryParameter("isBaggageLostInsurance", isBaggageLostInsurance.toString())
        builder.appendQueryParameter("pop2home", "false")
        deeplinkNavigator.navigate(builder.build())
    }
}
