/*
 * Renders one of five views from the purchase view model's state flow, checked in a fixed order: a
 * spinner while loading, the low-balance screen, the green success alert, an error alert, and
 * otherwise the confirm dialog. Confirming only calls model.purchase. The state changes that call
 * produces then replace this content in place on recomposition. Every exit runs close, which
 * passes a new NavigateBack to navigate.
 */
package mm.cws.telenor.app.game.united.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedPackPurchaseConfirm
import unnamed.UnitedGameAlert
import unnamed.UnitedGameConfirm
import unnamed.formatKyats

/**
 * The pack popup's confirm step: asks to buy [confirm] with the main balance, then shows the
 * purchase's answer (green) or its failure, or the low-balance popup when the balance is below the
 * price; every way out goes back ([navigate] with [NavigateBack]).
 */
@Composable
fun purchaseConfirmPopup(
    confirm: UnitedPackPurchaseConfirm,
    modifier: Modifier = Modifier,
    model: PurchaseViewModel = hiltViewModel(),
    navigate: (Any) -> Unit = {},
) {
    // Collected with lifecycle awareness, so collection pauses while the screen is below STARTED,
    // and each new state recomposes the when below.
    val state by model.purchaseState.collectAsStateWithLifecycle()
    // A single lambda shared by every exit; each call builds a new NavigateBack object.
    val close = { navigate(NavigateBack()) }
    when {
        state.loading -> Box(modifier.fillMaxWidth()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }

        state.lowBalance -> UnitedLowBalance(modifier, onNavigate = navigate)

        state.buySuccess != null -> UnitedGameAlert(
            alert = state.buySuccess,
            modifier = modifier,
            backgroundRes = R.drawable.ic_united_popup_bg_green,
            onDismiss = close,
        )

        // Clears the alert in the model before navigating back, so the state no longer carries
        // this error once the popup has closed.
        state.alert != null -> UnitedGameAlert(alert = state.alert, modifier = modifier, onDismiss = {
            model.clearAlert()
            close()
        })

        else -> UnitedGameConfirm(
            title = stringResource(R.string.tu_confirmation),
            msg = "You are purchasing ${confirm.title} with ${formatKyats(confirm.price)}.",
            confirmText = stringResource(R.string.tu_confirm_caps),
            modifier = modifier,
            buttonModifier = Modifier.background(color_social_blue, RoundedCornerShape(5.dp)),
            onDismiss = close,
            onConfirm = { model.purchase(confirm, confirm.isSpecial) },
        )
    }
}
