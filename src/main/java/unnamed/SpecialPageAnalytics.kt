package unnamed

/** The CleverTap events of the special pages, sent through the app's [AnalyticsTracker]. */
class SpecialPageAnalytics(
    private val cleverTapAnalytics: AnalyticsTracker,
) : AnalyticsTracker by cleverTapAnalytics
