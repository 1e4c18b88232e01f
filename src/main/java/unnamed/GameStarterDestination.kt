package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGameStarter
import mm.cws.telenor.app.game.united.starter.GameStarterScreen

internal class GameStarterDestination(private val appNavigator: AppNavigator) : @Composable fi.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedContentScope: fi,
        backStackEntry: NavBackStackEntry
    ) {
        // An entry without arguments decodes from an empty Bundle instead of failing on null.
        val arguments = backStackEntry.arguments ?: Bundle()
        
        // Decoding reads the Bundle using each argument's NavType, keyed by argument name from the
        // destination.
        val route: UnitedGameStarter = UnitedGameStarter.serializer().decode(
            arguments,
            backStackEntry.destination.arguments.mapValues { (_, value) ->
                value.type
            },
        )
    
        // level, isLock and matchType all come from the decoded route, not from saved state.
        GameStarterScreen(
            levelPackUid = route.level,
            isLock = route.isLock,
            matchType = route.matchType,
            navigate = GameStarterRouter(appNavigator),
        )
    }

    /**
     * NavigateBack is split off; other routes navigate with options popping to UnitedGameStarter.
     */
    private class GameStarterRouter(private val appNavigator: AppNavigator) : Function1<Any, Unit> {
        override fun invoke(p1: Any) {
            when (p1) {
                is NavigateBack -> appNavigator.m0()
                else -> appNavigator.navigate(
                    p1,
                    buildNavOptions(GameStarterOptions(launchSingleTop = true, inclusive = true)),
                )
            }
        }

        private class GameStarterOptions(private val launchSingleTop: Boolean, private val inclusive: Boolean) :
            Function1<NavOptionsBuilder, Unit> {
            override fun invoke(p1: NavOptionsBuilder) {
                configureNavOptions(p1)
            }

            private fun configureNavOptions(navOptionsBuilder: NavOptionsBuilder) {
                // Pops to the starter's own route class; the inclusive flag is handed to the
                // popUpTo block.
                navOptionsBuilder.popUpTo(UnitedGameStarter::class, GameStarterPopUpTo(inclusive))
                navOptionsBuilder.i(launchSingleTop)
            }

            private class GameStarterPopUpTo(private val inclusive: Boolean) : Function1<nn6, Unit> {
                override fun invoke(p1: nn6) {
                    configurePopUpTo(p1)
                }

                private fun configurePopUpTo(popUpTo: nn6) {
                    popUpTo.c(inclusive)
                }
            }
        }
    }
}
