package mm.cws.telenor.app

import androidx.fragment.app.Fragment
import unnamed.AnalyticsTracker2

/** Logs a screen's analytics event. */
fun Fragment.trackEvent(event: String) = AnalyticsTracker2.logEvent(event)
