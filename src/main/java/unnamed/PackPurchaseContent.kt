/*
 * Shows the packs popup at 90% of the width inside the pack purchase dialog and turns each route
 * it emits into a navigation call. A NavigateBack route only closes the dialog. Any other route
 * replaces the dialog on the back stack.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGamePackPurchase

@Composable
internal fun PackPurchaseContent(
    navigator: NavHostController,
) {
    PacksPopup(
        modifier = Modifier.fillMaxWidth(0.9f),
        onNavigate = {
            if (it is NavigateBack) {
                // Popping here removes only the dialog, so the destination it was opened over is
                // shown again.
                navigator.popBackStack()
            } else {
                // Removes the pack purchase dialog from the back stack on leaving it.
                navigator.navigate(
                    it,
                    navOptions {
                        // For example, Landing, Shop, PackPurchase becomes Landing, Shop, X after
                        // navigating to X. Single top keeps a second copy of X from being pushed
                        // if X is already on top.
                        popUpTo<UnitedGamePackPurchase> { inclusive = true }
                        launchSingleTop = true
                    },
                )
            }
        },
    )
}
