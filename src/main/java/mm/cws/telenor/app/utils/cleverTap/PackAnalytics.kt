/*
 * Builds pack-purchase analytics events and sends them through the wrapped tracker, to which every
 * AnalyticsTracker member is delegated. The offer category "unlimitedentertainment" changes the
 * event prefix from "Packages" to "Maximus" and leaves out "Pack Category". trackPurchaseDropOff
 * sends a home-card drop-off event when a tab name is given, and otherwise falls back to
 * trackPackPurchase with the drop-off progress type.
 */
package mm.cws.telenor.app.utils.cleverTap

import mm.cws.telenor.app.mvp.model.shop.Pack
import unnamed.AnalyticsTracker
import unnamed.ProgressType

class PackAnalytics(private val cleverTapAnalytics: AnalyticsTracker) : AnalyticsTracker by cleverTapAnalytics {
    companion object

    fun trackInitialBuy(category: String?, tabName: String?, packName: String?, isFromPackDetail: Boolean) {
        // Without a category or a pack name nothing is sent.
        if (category == null || packName == null) return
        val actionType = if (category == "unlimitedentertainment") "Maximus_Initial Buy Now" else "Packages_Initial Buy Now"
        val map = mutableMapOf<String, String>()
        if (category != "unlimitedentertainment") {
            tabName?.apply {
                map["Pack Category"] = this
            }
        }
        map["Pack Name"] = packName
        map["Type of Click"] = if (isFromPackDetail) "Buy Click on Pack Details Page" else "Buy Now click on pack tab"
        trackEvent(actionType, map.toMap())
    }

    fun trackPackPurchase(pack: Pack?, type: ProgressType, extra: Map<String, Any>? = null) {
        if (pack == null) return
        val category = pack.offerType
        val baseActionName = if (category == "unlimitedentertainment") "Maximus" else "Packages"
        // Maximus packs use their own label for the purchase confirmation step
        val progressName = if (category == "unlimitedentertainment" && type == ProgressType.ConfirmPurchase) "Confirm BuyNow" else type.value()
        // For example, a Maximus pack at ConfirmPurchase gives "Maximus_Confirm BuyNow"; any other
        // case joins the prefix with type.value().
        val actionType = "${baseActionName}_${progressName}"
        val tabName = if (category == "unlimitedentertainment") null else pack.eventType
        // A missing offer name is sent as an empty string.
        val map = mutableMapOf<String, Any>("Pack Name" to (pack.offerName ?: ""))
        if (tabName != null) {
            map["Pack Category"] = tabName
        }

        (extra ?: mapOf()).forEach { (k, v) ->
            map[k] = v
        }
        trackEvent(actionType, map)
    }

    fun trackPurchaseDropOff(pack: Pack?, tabName: String?) {
        if (pack == null) return
        val offerName = pack.offerName ?: return
        // apply returns the non-null tabName, so the run block runs only when tabName is null.
        tabName?.apply {
            trackEvent("Home Card Pack_Purchase Drop Off", mapOf(
                    "Pack Category" to this,
                    "Pack Name" to offerName
            ))
        } ?: run {
            trackPackPurchase(pack, ProgressType.PurchaseDropOff)
        }
    }
}
