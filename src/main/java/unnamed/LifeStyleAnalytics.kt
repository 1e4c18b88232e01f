package unnamed

/** The CleverTap events of the lifestyle pages, sent through the app's [AnalyticsTracker]. */
class LifeStyleAnalytics(
    private val cleverTapAnalytics: AnalyticsTracker,
) : AnalyticsTracker by cleverTapAnalytics
