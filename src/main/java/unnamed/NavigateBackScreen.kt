package unnamed

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.game.united.NavigateBack

/**
 * Either finishes the activity or leaves this route by calling navigateBack twice, depending on
 * the decoded exit flag.
 */
class NavigateBackScreen(private val navigator: AppNavigator) : FourArgFunction<fi, NavBackStackEntry, m51, Int, Unit> {
    fun content(
        `$this$composable`: fi,
        it: NavBackStackEntry,
        m: m51,
        i: Int
    ) {
        if (q51.H()) {
            q51.Q(
                -514346879,
                i,
                -1,
                "mm.cws.telenor.app.game.united.UnitedGameNavHost.<anonymous>.<anonymous> (UnitedGameNavigation.kt:54)"
            )
        }
        val back: NavigateBack = BundleSerializer.decode(
            NavigateBack.serializer(),
            it.arguments ?: Bundle(),
            it.destination.arguments
                .mapValues { it.value.a() }
        )
        // Exiting closes the hosting activity, otherwise pop twice
        if (back.exit) {
            m.T(-955358308)
            // If currentActivity returns null, nothing is finished and no navigation happens.
            currentActivity(m, 0)?.finish()
        } else {
            m.T(-955357644)
            // Keyed on the decoded value, so a recomposition with the same value does not go back
            // again.
            LaunchedEffect(
                key1 = back,
                block = {
                    navigator.navigateBack()
                    navigator.navigateBack()
                },
                composer = m,
                changed = 64
            )
        }
        // This single m.N closes whichever m.T branch ran above.
        m.N()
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
