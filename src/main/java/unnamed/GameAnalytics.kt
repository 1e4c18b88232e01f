package unnamed

/** The CleverTap events of the games' screens, sent through the app's [AnalyticsTracker]. */
class GameAnalytics(
    private val cleverTapAnalytics: AnalyticsTracker,
) : AnalyticsTracker by cleverTapAnalytics {
    /** A purchase of lucky chances: the event, what was bought, its price and whether it went through. */
    fun trackPurchaseEvent(event: String, type: GameItemType, price: Double, isSuccess: Boolean) =
        trackEvent(event, mapOf("Item" to type.name, "Price" to price, "Success" to isSuccess))

    /** The pack popup closed without a purchase. */
    fun trackScreenExit() = trackEvent("Toh Toh United_Pack Popup Exit", null)
}
