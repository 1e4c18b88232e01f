/*
 * The special page's screen and card events go through the delegated tracker.
 */
package unnamed

/** Special page events to CleverTap. */
class CleverTapSpecialPageAnalytics(private val cleverTapAnalytics: AnalyticsTracker) : AnalyticsTracker by cleverTapAnalytics {
    fun track() = trackScreen("Special Page")

    fun trackSpecialPageCard(cardTitle: String) = trackEvent("Special Page_Card Click", mapOf("Card Title" to cardTitle))
}
