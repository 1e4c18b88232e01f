package unnamed

/** Game events to CleverTap. */
class CleverTapGameAnalytics(private val cleverTapAnalytics: AnalyticsTracker) : AnalyticsTracker by cleverTapAnalytics {
    fun trackTohTohUnited() = trackEvent("Toh Toh United_Card Click", null)
}
