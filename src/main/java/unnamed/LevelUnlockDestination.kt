package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.g
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedLevelUnlock

internal class LevelUnlockDestination(private val appNavigator: AppNavigator) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // An entry without arguments decodes from an empty Bundle instead of failing on null.
        val arguments = backStackEntry.arguments ?: Bundle()
        // Each argument's NavType, keyed by name from the destination, is required to read the
        // Bundle.
        val route: UnitedLevelUnlock = UnitedLevelUnlock.serializer().decode(
            arguments,
            backStackEntry.destination.arguments.mapValues { (_, value) ->
                value.type
            },
        )
        // route.level is passed on as the popup's pack.
        LevelUnlockPopup(
            pack = route.level,
            modifier = ci5.g(0.9f),
            navigate = LevelUnlockRouter(appNavigator)
        )
    }

    /**
     * NavigateBack is split off; other routes navigate with options popping to UnitedLevelUnlock.
     */
    private class LevelUnlockRouter(private val appNavigator: AppNavigator) : Function1<Any, Unit> {
        override fun invoke(p1: Any) {
            when (p1) {
                is NavigateBack -> appNavigator.m0()
                else -> appNavigator.navigate(
                    p1,
                    buildNavOptions(LevelUnlockOptions(launchSingleTop = true, inclusive = true)),
                )
            }
        }

        private class LevelUnlockOptions(private val launchSingleTop: Boolean, private val inclusive: Boolean) :
            Function1<NavOptionsBuilder, Unit> {
            override fun invoke(p1: NavOptionsBuilder) {
                configureNavOptions(p1)
            }

            private fun configureNavOptions(navOptionsBuilder: NavOptionsBuilder) {
                // Pops to this popup's own route class; inclusive goes to the popUpTo block.
                navOptionsBuilder.popUpTo(UnitedLevelUnlock::class, LevelUnlockPopUpTo(inclusive))
                navOptionsBuilder.i(launchSingleTop)
            }

            private class LevelUnlockPopUpTo(private val inclusive: Boolean) : Function1<nn6, Unit> {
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
