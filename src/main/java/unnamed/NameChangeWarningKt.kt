/*
 * Shows a confirmation dialog before a nickname change, with wording that depends on whether the
 * profile's next edit is free or priced. The public entry forwards to a private body that gets its
 * view models through Hilt and reads the profile flow. Confirming either navigates to the name
 * screen or replaces the dialog with a low-balance screen, and dismissing navigates back.
 */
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
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGameName
import mm.cws.telenor.app.game.united.UnitedGameViewModel
import mm.cws.telenor.app.game.united.profile.ProfileViewModel
import mm.cws.telenor.app.game.united.purchase.UnitedLowBalance

@Composable
fun NameChangeWarning(
	modifier: Modifier = Modifier,
	onNavigate: (Any) -> Unit = {},
) {
	NameChangeWarningContent(
		modifier = modifier,
		onNavigate = onNavigate,
	)
}

@Composable
private fun NameChangeWarningContent(
	modifier: Modifier = Modifier,
	name: String = stringResource(StringResourceIds.tu_nickname_change),
	viewModel: UnitedGameViewModel = hiltViewModel(),
	profileViewModel: ProfileViewModel = hiltViewModel(),
	onNavigate: (Any) -> Unit = {},
) {
	// The profile is collected only while the lifecycle is at least started. A null profile falls
	// back to the priced wording, with an empty price if the amount formats to null.
	val profile = profileViewModel.profileFlow.collectAsStateWithLifecycle()
	// This is held with remember alone, so the low-balance switch lasts only while this composable
	// stays in the composition.
	var lowBalance by remember { mutableStateOf(false) }
	
	if (lowBalance) {
		UnitedLowBalance(onNavigate = onNavigate)
	} else {
		UnitedGameConfirm(
			message = name,
			title = if (profile.value.profile?.nameEditFree == true) stringResource(StringResourceIds.tu_name_change_msg) else stringResource(StringResourceIds.tu_name_change_with_price, formatAmount(profile.value.profile?.nameUpdatePrice).orEmpty()),
			confirmText = if (profile.value.profile?.nameEditFree == true) stringResource(StringResourceIds.tu_change_with_free) else stringResource(StringResourceIds.tu_change_name_with_price, formatAmount(profile.value.profile?.nameUpdatePrice).orEmpty()),
			modifier = modifier,
			onDismissClick = { onNavigate(NavigateBack()) },
			onConfirmClick = {
				if (profile.value.profile?.nameEditFree == true) {
					onNavigate(UnitedGameName(profile.value.profile?.name))
				} else {
					// A missing price counts as 0.0. Any getCompletedLevels value below the price
					// sets lowBalance, and the next recomposition shows UnitedLowBalance instead
					// of the dialog.
					if (viewModel.getCompletedLevels() < profile.value.profile?.nameUpdatePrice ?: 0.0) {
						lowBalance = true
					} else {
						onNavigate(UnitedGameName(profile.value.profile?.name))
					}
				}
			}
		)
	}
}
