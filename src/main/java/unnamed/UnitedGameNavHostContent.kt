/*
 * Shows the settings popup as a dialog destination and routes its navigation requests to the
 * controller. NavigateBack and dialog dismissal both pop one level with navigateUp. Any other
 * destination replaces the settings entry on the back stack.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGameSettings

/**
 * Dialog destination content: shows the popup and forwards its navigation requests to the nav controller.
 */
@Composable
fun UnitedGameNavHostContent(navigator: NavHostController) {
    // Tapping outside or pressing back pops this dialog destination.
    Dialog(onDismissRequest = { navigator.navigateUp() }) {
        // The popup takes 90 percent of the dialog's width.
        SettingsPopup(
            modifier = Modifier.fillMaxWidth(0.9f),
            onNavigate = { destination ->
                when (destination) {
                    is NavigateBack -> navigator.navigateUp()
                    else -> {
                        // The destination object is passed as the route, so it must be a type the
                        // nav graph registers.
                        navigator.navigate(
                            route = destination,
                            navOptions = navOptions {
                                // Inclusive removes the settings entry itself, so back from the
                                // new screen skips the dialog.
                                popUpTo(route = UnitedGameSettings::class) { inclusive = true }
                                // Prevents a second copy when the target is already on top of the
                                // back stack.
                                launchSingleTop = true
                            }
                        )
                    }
                }
            }
        )
    }
}
