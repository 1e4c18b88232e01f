package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import androidx.navigation.toRoute
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGameStarter
import mm.cws.telenor.app.game.united.starter.GameStarterScreen

/**
 * The level's start: the route's level, whether it is locked (the unlock flow) and its match type.
 * NavigateBack is split off; other routes navigate with options popping to UnitedGameStarter.
 */
@Composable
internal fun GameStarterDestination(navigator: NavHostController, backStackEntry: NavBackStackEntry) {
    val route: UnitedGameStarter = backStackEntry.toRoute()
    GameStarterScreen(
        level = route.level,
        isTicketFlow = route.isLock,
        ticketLevel = route.matchType,
        onNavigate = { destination ->
            when (destination) {
                is NavigateBack -> navigator.navigateUp()
                else -> navigator.navigate(
                    destination,
                    navOptions {
                        popUpTo(UnitedGameStarter::class) { inclusive = true }
                        launchSingleTop = true
                    },
                )
            }
        },
    )
}
