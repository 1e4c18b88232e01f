package unnamed

/** Game events to CleverTap. */
class CleverTapGameAnalytics(private val cleverTapAnalytics: AnalyticsTracker) : AnalyticsTracker by cleverTapAnalytics {
    fun trackTohTohUnited() = trackEvent("Toh Toh United_Card Click", null)

    /** A landing tap (Toh Toh United). */
    fun dispatch(action: GameAction) = trackEvent("Toh Toh United_${action.name}", null)

    /** The Toh Toh United landing shown. */
    fun reportScreen() = trackEvent("Toh Toh United_Landing", null)
}
