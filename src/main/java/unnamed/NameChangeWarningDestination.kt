package unnamed

import androidx.compose.foundation.layout.g
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGameNameChangeWarning

/**
 * Shows the warning as a dialog; dismissing it and choosing NavigateBack both end in the same
 * navigator call.
 */
internal class NameChangeWarningDestination(private val appNavigator: AppNavigator) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        DialogHost(
            onDismissRequest = NavigateUpAction(appNavigator),
            properties = dialogProperties(),
            content = NameChangeWarningBody(appNavigator),
        )
    }

    private class NavigateUpAction(private val appNavigator: AppNavigator) : Function0<Unit> {
        override fun invoke() {
            appNavigator.m0()
        }
    }

    private class NameChangeWarningBody(private val appNavigator: AppNavigator) : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            NameChangeWarning(
                modifier = ci5.g(0.9f),
                navigate = NameChangeWarningRouter(appNavigator),
            )
        }

        /**
         * NavigateBack is split off first; every other route is navigated to with options built
         * around UnitedGameNameChangeWarning.
         */
        private class NameChangeWarningRouter(private val appNavigator: AppNavigator) : Function1<Any, Unit> {
            override fun invoke(p1: Any) {
                when (p1) {
                    is NavigateBack -> appNavigator.m0()
                    else -> appNavigator.navigate(
                        p1,
                        buildNavOptions(NameChangeWarningOptions(launchSingleTop = true, inclusive = true)),
                    )
                }
            }

            private class NameChangeWarningOptions(private val launchSingleTop: Boolean, private val inclusive: Boolean) :
                Function1<NavOptionsBuilder, Unit> {
                override fun invoke(p1: NavOptionsBuilder) {
                    configureNavOptions(p1)
                }

                private fun configureNavOptions(navOptionsBuilder: NavOptionsBuilder) {
                    // The pop target is this warning's own route class, and the inclusive flag is
                    // handed to the popUpTo block.
                    navOptionsBuilder.popUpTo(UnitedGameNameChangeWarning::class, NameChangeWarningPopUpTo(inclusive))
                    // launchSingleTop is applied after popUpTo, on the same builder.
                    navOptionsBuilder.i(launchSingleTop)
                }

                /**
                 * Wraps the flag so it can be passed where a builder lambda is expected.
                 */
                private class NameChangeWarningPopUpTo(private val inclusive: Boolean) : Function1<nn6, Unit> {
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
}
