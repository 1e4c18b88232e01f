package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import mm.cws.telenor.app.game.united.UnitedGameName

/**
 * The name screen with the route's name (the change of a set name). Forwards every route unchanged
 * with no nav options; NavigateBack gets no special case here.
 */
@Composable
internal fun GameNameDestination(navigator: NavHostController, backStackEntry: NavBackStackEntry) {
    val route: UnitedGameName = backStackEntry.toRoute()
    NameScreen(
        initialName = route.name,
        onFinished = { navigator.navigate(it) },
    )
}
