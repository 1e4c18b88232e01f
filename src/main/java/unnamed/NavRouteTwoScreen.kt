/*
 * Adapts a four-argument call to show CircularProgress: invoke forwards to content, which calls
 * CircularProgress positionally between guarded q51 Q and P calls, using m1 as the composer.
 */
package unnamed

import androidx.navigation.NavBackStackEntry

class NavRouteTwoScreen(private val navigator: AppNavigator) : FourArgFunction<fi, NavBackStackEntry, m51, Int, Unit> {
    fun content(
        `$this$composable`: fi,
        it: NavBackStackEntry,
        m1: m51,
        i: Int
    ) {
        if (q51.H()) {
            q51.Q(
                1084802179,
                i,
                -1,
                "mm.cws.telenor.app.game.united.UnitedGameNavHost.<anonymous>.<anonymous> (UnitedGameNavigation.kt:64)"
            )
        }
        // The first three arguments are null, the fourth routes to navigator.navigate, and false,
        // m1, 24576 and 7 follow in that order, so the positions must match the callee's parameter
        // list.
        CircularProgress(
            null,
            null,
            null,
            navigator::navigate,
            false,
            m1,
            24576,
            7,
        )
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
