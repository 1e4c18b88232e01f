package unnamed

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import mm.cws.telenor.app.game.united.UnitedGameShopPurchasePopup
import mm.cws.telenor.app.game.united.data.model.ShopPurchaseUiData

/**
 * Decodes the purchase data once, before the dialog lambda captures it, rather than inside that
 * lambda.
 */
class ShopPurchasePopupScreen(private val navigator: AppNavigator) : TernaryInvoker<NavBackStackEntry, m51, Int, Unit> {
    fun content(
        it: NavBackStackEntry,
        m: m51,
        i: Int
    ) {
        if (q51.H()) {
            q51.Q(
                -1281272408,
                i,
                -1,
                "mm.cws.telenor.app.game.united.UnitedGameNavHost.<anonymous>.<anonymous> (UnitedGameNavigation.kt:153)"
            )
        }
        // With no argument bundle, an empty Bundle is decoded instead of null.
        val shopPurchaseUiData: ShopPurchaseUiData =
            BundleSerializer.decode(
                UnitedGameShopPurchasePopup.serializer(),
                it.arguments ?: Bundle(),
                it.destination.arguments
                    .mapValues { it.value.a() }).shopPurchaseUiData
        // Dismissing the dialog and pressing back in the sheet both call navigateBack once.
        DialogHost(
            onDismiss = { navigator.navigateBack() },
            modifier = ModifierDefaults.defaultModifier(),
            content = Composables.composableLambda(
                542326897,
                true,
                { m: m51, i: Int ->
                    // Skip when the composer reports nothing has changed
                    if (i and 11 != 2 || !m.i()) {
                        // The inner Q and P calls use the same guard as the outer pair and must
                        // stay nested inside it.
                        if (q51.H()) {
                            q51.Q(
                                542326897,
                                i,
                                -1,
                                "mm.cws.telenor.app.game.united.UnitedGameNavHost.<anonymous>.<anonymous>.<anonymous> (UnitedGameNavigation.kt:158)"
                            )
                        }
                        BottomSheet(
                            data = shopPurchaseUiData,
                            onBackPress = { navigator.navigateBack() },
                            composer = m,
                            changed = 512,
                            default = 3,
                        )
                        if (q51.H()) {
                            q51.P()
                        }
                    } else {
                        m.K()
                    }
                },
                m,
                54,
            ),
            m,
            432,
            0,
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
