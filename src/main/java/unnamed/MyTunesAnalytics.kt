package unnamed

/** The CleverTap events of the caller tunes screens, sent through the app's [AnalyticsTracker]. */
class MyTunesAnalytics(
    private val cleverTapAnalytics: AnalyticsTracker,
) : AnalyticsTracker by cleverTapAnalytics
