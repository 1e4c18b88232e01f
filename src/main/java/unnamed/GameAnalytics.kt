package unnamed

/** The CleverTap events of the games' screens, sent through the app's [AnalyticsTracker]. */
class GameAnalytics(
    private val cleverTapAnalytics: AnalyticsTracker,
) : AnalyticsTracker by cleverTapAnalytics
