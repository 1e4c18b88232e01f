package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupViewModel

/** The home's onboarding popup; closing it either way moves the home's popups on. */
@Composable
fun CemAlarmCard() {
    val viewModel: DashboardPopupViewModel = hiltViewModel()
    CommonMessageDialog(
        title = stringResource(R.string.onboarding_popup_title),
        onOkClick = viewModel::dismissPopup,
        onDismissRequest = viewModel::dismissPopup,
    )
}
