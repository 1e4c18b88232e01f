/*
 * Builds the STAR game's screen, click, popup and purchase events and hands each, with its
 * properties map, to the tracker given at construction.
 */
package unnamed

/** The CleverTap events of the STAR game's landing, sent through the app's [AnalyticsTracker]. */
class CleverTapAnalytics(private val analytics: AnalyticsTracker) {
    fun logScreenView() = analytics.trackScreen("STAR Game")

    fun logClick(button: String) = analytics.trackEvent("STAR Game_Click", mapOf("Button" to button))

    fun logPopupAction(action: String) = analytics.trackEvent("STAR Game_Popup", mapOf("Action" to action))

    /**
     * A null price is sent as 0, so the Price property is always present.
     */
    fun logPurchase(item: String, price: Number?, isSuccess: Boolean) =
        analytics.trackEvent("STAR Game_Purchase",
            mapOf("Item" to item, "Price" to (price ?: 0), "Success" to isSuccess))

    /**
     * The Item property is the enum constant's name.
     */
    fun trackPurchase(source: PurchaseSource, price: Double, isSuccess: Boolean) =
        analytics.trackEvent("Game Item Purchase", mapOf("Item" to source.name, "Price" to price, "Success" to isSuccess))

    /**
     * Sent with no properties.
     */
    fun trackClose() = analytics.trackEvent("Game Item Purchase_Close", null)
}
