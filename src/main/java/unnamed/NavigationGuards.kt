package unnamed

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** A screen navigates only while it is resumed, so a tap landing during a transition is dropped. */
fun Lifecycle.canNavigate(): Boolean = currentState.isAtLeast(Lifecycle.State.RESUMED)

/** Navigates unless the current destination has no such action (a second tap after leaving). */
fun NavController.navigateSafely(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null || graph.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}

/** Logs a named event to the app's analytics. */
fun logEvent(eventName: String) = FacebookFirebaseTracker.logEvent(eventName)

/** Logs an analytics event by its name (the cinema's provider tabs). */
fun trackEvent(eventName: String) = FacebookFirebaseTracker.logEvent(eventName)
