/*
 * Shows ShopPurchasePopup in a dialog with the purchase data decoded from the current
 * destination's route, closing it by navigating up. If the current LocalViewModelStoreOwner is not
 * a NavBackStackEntry, the cast throws, so this must be composed inside a destination's content.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import mm.cws.telenor.app.game.united.UnitedGameShopPurchasePopup
import mm.cws.telenor.app.game.united.data.model.ShopPurchaseUiData

@Composable
fun ShopPurchasePopupScreen(navigator: NavHostController) {
    // The destination's own entry (the nav host provides it as the view-model owner of its content).
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    // remember keyed on entry decodes the route once per entry and reuses the result across
    // recompositions.
    val shopPurchaseUiData: ShopPurchaseUiData =
        remember(entry) { entry.toRoute<UnitedGameShopPurchasePopup>().shopPurchaseUiData }
    Dialog(
        onDismissRequest = { navigator.navigateUp() },
        properties = dialogProperties(),
    ) {
        // Its close callback and the dialog's dismiss request both call navigateUp.
        ShopPurchasePopup(
            shopPurchaseUiData = shopPurchaseUiData,
            close = { navigator.navigateUp() },
        )
    }
}
