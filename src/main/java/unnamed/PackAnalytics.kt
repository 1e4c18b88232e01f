/*
 * Builds pack-purchase analytics events from PackData and passes them, along with every other
 * tracker call, to the wrapped AnalyticsTracker, which this class also implements. Missing fields
 * become empty strings or a price of 0.0, so each event still carries all of its keys. trackBuyNow
 * picks the event name by where the click came from. It sends an extra detailed event only when
 * the purchase succeeded.
 */
package unnamed

import mm.cws.telenor.app.mvp.model.shop.packv5.PackData

class PackAnalytics(private val cleverTapAnalytics: AnalyticsTracker) : AnalyticsTracker {
    fun trackInitialBuyNow(data: PackData?) {
        val offerName = data?.offerName ?: ""
        val category = data?.category?.clevertapEventName ?: ""
        trackEvent(
            "Packages_Initial Buy Now",
            mapOf(
                "Pack Name" to offerName,
                "Pack Category" to category,
                "Type of Click" to "Buy Now click on pack tab"
            )
        )
    }

    fun trackBuyNow(data: PackData?, isHomeTabCard: Boolean = false, isSuccess: Boolean) {
        val offerName = data?.offerName ?: ""
        // A null data or a missing price is sent as 0.0.
        val offerPrice = (data?.offerPrice ?: 0).toDouble()
        // Category: pack category, else the pack's event name, else the category's event name
        val category = if (!data?.packCategory.isNullOrEmpty()) {
            data?.packCategory ?: ""
        } else if (!data?.clevertapEventName.isNullOrBlank()) {
            data?.clevertapEventName ?: ""
        } else {
            data?.category?.clevertapEventName ?: ""
        }
        val map = mapOf(
            "Pack Name" to offerName,
            "Pack Price" to offerPrice,
            "Pack Category" to category,
            "Status" to if (isSuccess) "Success" else "Fail"
        )
        if (isHomeTabCard) {
            trackEvent("Home Card Pack_BuyNow", map)
        } else {
            trackEvent("Packages_BuyNow", map)
        }
        // The detailed event reuses the same name, price and category. It labels them "Category"
        // and "Amount" in the details, and its single item copies the map with Status fixed to
        // "Success".
        if (isSuccess) {
            trackDetailedEvent(
                hashMapOf<String, Any>(
                    "Category" to category,
                    "Pack Name" to offerName,
                    "Amount" to offerPrice
                ),
                arrayListOf<HashMap<String, Any>>(
                    hashMapOf<String, Any>(
                        "Pack Name" to offerName,
                        "Pack Price" to offerPrice,
                        "Pack Category" to category,
                        "Status" to "Success"
                    )
                )
            )
        }
    }

    fun trackLandingPage(tabName: String) {
        trackEvent("Packages Home Landing page", mapOf("Pack Category" to tabName))
    }

    /**
     * This member and the ones below delegate unchanged to cleverTapAnalytics. The class keeps no
     * state of its own.
     */
    override fun trackEvent(event: String, map: Map<String, Any>?) {
        cleverTapAnalytics.trackEvent(event, map)
    }

    override fun trackDetailedEvent(details: HashMap<String, Any>, items: ArrayList<HashMap<String, Any>>) {
        cleverTapAnalytics.trackDetailedEvent(details, items)
    }

    override fun trackScreen(event: String) {
        cleverTapAnalytics.trackScreen(event)
    }

    override val cleverTapInstance: com.clevertap.android.sdk.CleverTapAPI
        get() = cleverTapAnalytics.cleverTapInstance

    override fun updateProfile(properties: HashMap<String, Any>) {
        cleverTapAnalytics.updateProfile(properties)
    }
}
