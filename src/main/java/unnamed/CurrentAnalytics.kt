package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's Firebase analytics, for composables that log events through [FacebookFirebaseTracker]. */
@Composable
fun currentAnalytics(): FirebaseAnalytics {
    val context = LocalContext.current
    return remember(context) { FirebaseAnalytics.getInstance(context) }
}

/** The app-events logger of the current context, the other tracker [FacebookFirebaseTracker] logs to. */
@Composable
fun currentCache(): AppEventsLogger {
    val context = LocalContext.current
    return remember(context) { AppEventsLogger.newLogger(context) }
}
