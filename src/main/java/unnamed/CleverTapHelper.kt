package unnamed

/** The caller tunes song list's analytics: the tracker its rows' events go to. */
class CleverTapHelper(val analytics: AnalyticsTracker)
