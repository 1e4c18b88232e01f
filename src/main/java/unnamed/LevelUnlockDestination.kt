/*
 * Shows the level unlock popup for the level taken from the current back stack entry's route, and
 * turns the routes the popup picks into navigator calls.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import androidx.navigation.toRoute
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedLevelUnlock

/**
 * route.level is passed on as the popup's pack. NavigateBack is split off; other routes navigate
 * with options popping to UnitedLevelUnlock (inclusive), single top.
 */
@Composable
internal fun LevelUnlockDestination(navigator: NavHostController, backStackEntry: NavBackStackEntry) {
    // toRoute decodes the typed route from the entry's arguments, so this entry must really hold a
    // UnitedLevelUnlock route.
    val route: UnitedLevelUnlock = backStackEntry.toRoute()
    LevelUnlockPopup(
        pack = route.level,
        modifier = Modifier.fillMaxWidth(0.9f),
        navigate = { destination ->
            when (destination) {
                is NavigateBack -> navigator.navigateUp()
                else -> navigator.navigate(
                    destination,
                    navOptions {
                        // Removing the unlock entry itself means pressing back on the next screen
                        // does not reopen this popup.
                        popUpTo(UnitedLevelUnlock::class) { inclusive = true }
                        launchSingleTop = true
                    },
                )
            }
        },
    )
}
