package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/** The session's data manager, for a screen's analytics. */
@Composable
fun rememberSessionManager(): HomeSessionManager = remember { AccountSessionManager.getDataManager() }

@Composable
fun rememberAppEventsLogger(): AppEventsLogger {
    val context = LocalContext.current
    return remember(context) { AppEventsLogger.newLogger(context) }
}

@Composable
fun rememberFirebaseAnalytics(): FirebaseAnalytics {
    val context = LocalContext.current
    return remember(context) { FirebaseAnalytics.getInstance(context) }
}

/** The value of a successful action, or null (not done, failed, or of another type). */
@Suppress("UNCHECKED_CAST")
fun <T> ConsumerState.readValue(): T? = getSuccessValue() as? T
