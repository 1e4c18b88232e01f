package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import mm.cws.telenor.app.game.united.UnitedGameName

internal class GameNameDestination(private val appNavigator: AppNavigator) : @Composable fi.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: fi,
        backStackEntry: NavBackStackEntry
    ) {
        // An entry without arguments decodes from an empty Bundle instead of failing on null.
        val arguments = backStackEntry.arguments ?: Bundle()
        // The serializer needs each argument's NavType, keyed by argument name, taken from the
        // destination.
        val route: UnitedGameName = UnitedGameName.serializer().decode(
            arguments,
            backStackEntry.destination.arguments.mapValues { (_, value) ->
                value.type
            },
        )
        nameScreen(
            name = route.name,
            navigateTo = NavigateReference(appNavigator),
        )
    }

    /**
     * Forwards every route unchanged with no nav options; NavigateBack gets no special case here.
     */
    private class NavigateReference(private val appNavigator: AppNavigator) : Function1<Any, Unit> {
        override fun invoke(p1: Any) {
            appNavigator.navigate(p1)
        }
    }
}
