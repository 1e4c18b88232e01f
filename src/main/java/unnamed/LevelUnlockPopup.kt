package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.R
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGameStarter
import mm.cws.telenor.app.game.united.level.LevelViewModel
import mm.cws.telenor.app.game.united.purchase.UnitedLowBalance

/**
 * Unlocking level [pack] for its price (LevelViewModel.requestAlertForLevel, tohtohunited/
 * level-unlock). Too little main balance (the view model's flag) shows the low-balance popup; the
 * backend's answer shows as an alert: a success starts the level, an error goes back.
 */
@Composable
fun LevelUnlockPopup(
    pack: Int,
    modifier: Modifier = Modifier,
    model: LevelViewModel = hiltViewModel(),
    navigate: (Any) -> Unit = {},
) {
    val level by remember(pack) { model.observeLevelPrice(pack) }.collectAsStateWithLifecycle()
    val state by model.screenState.collectAsStateWithLifecycle()
    var lowBalance by remember { mutableStateOf(false) }
    val price = level?.price ?: 0.0
    val amount = formatAmount(price).orEmpty() + " Ks"

    when {
        lowBalance -> UnitedLowBalance(onNavigate = navigate)
        state.alert != null -> UnitedGameAlert(
            alert = state.alert,
            backgroundRes = R.drawable.ic_united_popup_bg_green,
            onDismiss = { navigate(UnitedGameStarter(pack, false)) },
        )
        state.errorType != null -> UnitedGameAlert(
            alert = state.errorType,
            onDismiss = {
                model.clearAlert()
                navigate(NavigateBack())
            },
        )
        else -> UnitedGameConfirm(
            title = stringResource(R.string.tu_confirmation),
            message = stringResource(R.string.tu_you_are_purchasing_to_unlock_with, pack.toString(), amount),
            confirmText = stringResource(R.string.tu_unlock_with, amount),
            modifier = modifier,
            onDismissClick = { navigate(NavigateBack()) },
            onConfirmClick = {
                // showLoader is the view model's too-little-balance flag for this level's price.
                if (state.showLoader) lowBalance = true else model.requestAlertForLevel(pack, price)
            },
        )
    }
}
