package mm.cws.telenor.app

import androidx.fragment.app.Fragment
import unnamed.FacebookFirebaseTracker

/** Logs a screen's analytics event. */
fun Fragment.trackEvent(event: String) = FacebookFirebaseTracker.logEvent(event)
