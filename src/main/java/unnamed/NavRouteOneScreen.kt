/*
 * Adapts a four-argument call to show TopBar: invoke passes its arguments straight to content,
 * which renders TopBar with subscribe clicks routed to navigator.navigate and m as composer.
 */
package unnamed

import androidx.navigation.NavBackStackEntry

class NavRouteOneScreen(private val navigator: AppNavigator) : FourArgFunction<fi, NavBackStackEntry, m51, Int, Unit> {
    fun content(
        `$this$composable`: fi,
        it: NavBackStackEntry,
        m: m51,
        i: Int
    ) {
        if (q51.H()) {
            q51.Q(
                285227650,
                i,
                -1,
                "mm.cws.telenor.app.game.united.UnitedGameNavHost.<anonymous>.<anonymous> (UnitedGameNavigation.kt:61)"
            )
        }
        TopBar(
            onSubscribeClick = navigator::navigate,
            composer = m,
            changed = 0,
            default = 3,
        )
        // P is reached only when H is true here, pairing with the Q call made before TopBar when H
        // was also true.
        if (q51.H()) {
            q51.P()
        }
    }

    override operator fun invoke(
        `$this$composable`: fi,
        it: NavBackStackEntry,
        transition: m51,
        i: Int,
    ) {
        content(`$this$composable`, it, transition, i)
    }
}
