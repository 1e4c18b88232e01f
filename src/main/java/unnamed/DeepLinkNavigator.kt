/*
 * Navigates to a URI only when the nav graph declares a matching deep link, and logs any exception
 * instead of throwing it.
 */
package unnamed

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions

fun NavController.navigateToDeepLink(uri: Uri) {
    try {
        if (graph.hasDeepLink(uri)) {
            navigate(uri, navOptions {
                launchSingleTop = true
                // A missing pop2home counts as true, which clears the back stack up to and
                // including the start destination.
                if (uri.getBooleanQueryParameter("pop2home", true)) {
                    restoreState = true
                    popUpTo(graph.findStartDestination().id) {
                        inclusive = true
                    }
                }
            })
        }
    } catch (e: Exception) {
        AppLogger.logThrowable(e)
    }
}
