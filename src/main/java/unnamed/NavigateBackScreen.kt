/*
 * Handles a NavigateBack route: with exit set it finishes the current activity, if there is one;
 * otherwise it navigates up twice.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.game.united.NavigateBack

@Composable
fun NavigateBackScreen(navigator: NavHostController, backStackEntry: NavBackStackEntry) {
    val back: NavigateBack = backStackEntry.toRoute()
    if (back.exit) {
        currentActivity()?.finish()
    } else {
        // Keyed on back, so both navigateUp calls run once per route value, not on every
        // recomposition.
        LaunchedEffect(back) {
            navigator.navigateUp()
            navigator.navigateUp()
        }
    }
}
