/*
 * Shows the popup carried by a UnitedPopup route, either as a confirm dialog with an OK button or
 * as an alert, and closes it by navigating up to the previous destination.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import mm.cws.telenor.app.R
import mm.cws.telenor.app.game.united.UnitedPopup
import mm.cws.telenor.app.game.united.data.model.Alert

@Composable
internal fun PopupScreen(navigator: NavHostController, backStackEntry: NavBackStackEntry) {
    // The route's title and message feed whichever view is chosen; only type picks between them.
    val popup: UnitedPopup = backStackEntry.toRoute()
    // Type 1 shows a dialog, any other type a coloured alert
    if (popup.type == 1) {
        // The dialog's dismiss request and both button callbacks call navigateUp, so every way out
        // of the dialog behaves alike.
        Dialog(onDismissRequest = { navigator.navigateUp() }, properties = dialogProperties()) {
            // Both the confirm and the close call navigateBack, so either one closes the dialog.
            UnitedGameConfirm(
                title = popup.title,
                message = popup.message,
                confirmText = stringResource(R.string.ok_caps),
                modifier = Modifier.fillMaxWidth(0.9f),
                onDismissClick = { navigator.navigateUp() },
                onConfirmClick = { navigator.navigateUp() },
            )
        }
    } else {
        // Type 0 gets the red background and every other type reaching here gets green, so for
        // example type 2 is shown green.
        UnitedGameAlert(
            alert = Alert(message = popup.message, title = popup.title),
            backgroundRes = if (popup.type == 0) R.drawable.ic_united_popup_bg_red else R.drawable.ic_united_popup_bg_green,
            onDismiss = { navigator.navigateUp() },
        )
    }
}
