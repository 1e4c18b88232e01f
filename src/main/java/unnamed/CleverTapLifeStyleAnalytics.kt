/*
 * Lifestyle events go through the delegated tracker; the no-argument trackScreen calls the
 * tracker's trackScreen with the page name.
 */
package unnamed

/** Lifestyle page events to CleverTap. */
class CleverTapLifeStyleAnalytics(private val cleverTapAnalytics: AnalyticsTracker) : AnalyticsTracker by cleverTapAnalytics {
    fun trackScreen() = trackScreen("Lifestyle Page")

    fun trackCardClick(cardGroup: String, cardTitle: String) =
        trackEvent("Lifestyle_Card Click", mapOf("Card Group" to cardGroup, "Card Title" to cardTitle))
}
