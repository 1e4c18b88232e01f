package unnamed

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import mm.cws.telenor.app.game.united.UnitedPackPurchaseConfirm

/**
 * Renders the confirm-purchase route as a dialog whose body receives the decoded route arguments
 * and the navigator.
 */
class PackPurchaseConfirmScreen(private val navigator: AppNavigator) : TernaryInvoker<NavBackStackEntry, m51, Int, Unit> {
    fun content(
        it: NavBackStackEntry,
        m: m51,
        i: Int
    ) {
        // The calls guarded by q51.H() open here and close at the end; keep both guards paired.
        if (q51.H()) {
            q51.Q(
                -2080846937,
                i,
                -1,
                "mm.cws.telenor.app.game.united.UnitedGameNavHost.<anonymous>.<anonymous> (UnitedGameNavigation.kt:137)"
            )
        }
        DialogHost(
            onDismiss = PackPurchaseNavigateUpAction(navigator),
            modifier = ModifierDefaults.defaultModifier(),
            content = Composables.composableLambda(
                -257247632,
                true,
                PackPurchaseBody(
                    // Route arguments decoded from the back stack entry
                    BundleSerializer.decode(
                        UnitedPackPurchaseConfirm.serializer(),
                        it.arguments ?: Bundle(),
                        it.destination.arguments
                            .mapValues { it.value.a() }
                    ),
                    navigator
                ),
                m,
                54
            ),
            m,
            432,
            0
        )
        if (q51.H()) {
            q51.P()
        }
    }

    override operator fun invoke(
        it: NavBackStackEntry,
        transition: m51,
        i: Int,
    ) {
        content(it, transition, i)
    }
}
