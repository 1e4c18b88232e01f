package unnamed

/** The CleverTap events of the Speed+ screen: an action and whether it succeeded. */
class SpeedPlusAnalytics(
    private val cleverTapAnalytics: AnalyticsTracker,
) : AnalyticsTracker by cleverTapAnalytics {
    fun trackEvent(name: String, isSuccess: Boolean) {
        trackEvent("Speed+ $name", mapOf("Status" to if (isSuccess) "Success" else "Failed"))
    }
}
