package unnamed

/** The CleverTap events of the Service Plus pages, sent through the app's [AnalyticsTracker]. */
class ServicePlusAnalytics(
    private val cleverTapAnalytics: AnalyticsTracker,
) : AnalyticsTracker by cleverTapAnalytics
