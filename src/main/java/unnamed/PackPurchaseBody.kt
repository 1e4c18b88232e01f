/*
 * Shows the purchase confirm popup for the given confirm route. NavigateBack goes up, and every
 * other route it picks replaces the confirm entry on the app navigator.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedPackPurchaseConfirm
import mm.cws.telenor.app.game.united.purchase.purchaseConfirmPopup

@Composable
internal fun PackPurchaseBody(
    confirm: UnitedPackPurchaseConfirm,
    appNavigator: NavHostController,
) {
    purchaseConfirmPopup(
        confirm = confirm,
        modifier = Modifier.fillMaxWidth(0.9f),
        navigate = { route ->
            when (route) {
                is NavigateBack -> appNavigator.navigateUp()
                else -> appNavigator.navigate(
                    route,
                    navOptions {
                        // The inclusive pop takes the confirm entry off the stack, and
                        // launchSingleTop avoids pushing a second copy when the target is already
                        // on top.
                        popUpTo(UnitedPackPurchaseConfirm::class) { inclusive = true }
                        launchSingleTop = true
                    },
                )
            }
        },
    )
}
