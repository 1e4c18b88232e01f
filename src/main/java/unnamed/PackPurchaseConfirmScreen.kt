package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import mm.cws.telenor.app.game.united.UnitedPackPurchaseConfirm

/**
 * Renders the confirm-purchase route as a dialog whose body receives the decoded route arguments
 * and the navigator.
 */
@Composable
fun PackPurchaseConfirmScreen(navigator: NavHostController) {
    // The destination's own entry (the nav host provides it as the view-model owner of its content).
    val entry = LocalViewModelStoreOwner.current as NavBackStackEntry
    // Route arguments decoded from the back stack entry
    val confirm = remember(entry) { entry.toRoute<UnitedPackPurchaseConfirm>() }
    Dialog(
        onDismissRequest = PackPurchaseNavigateUpAction(navigator),
        properties = dialogProperties(),
    ) {
        PackPurchaseBody(confirm, navigator)
    }
}
