/*
 * Runs a launch-once effect that sends the DashboardPopupViewModel event at once when journeyDone
 * is already set, and otherwise waits in awaitAppReady, whose callback sets journeyDone and then
 * sends it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupViewModel
import mm.cws.telenor.app.mvp.view.BaseActivity

@Composable
fun NavigationJourney() {
    val viewModel = hiltViewModel<DashboardPopupViewModel>()
    val navigator = deepLinkNavigator()
    val activity = currentActivity()

    // Keyed on Unit, so it runs once per entry into composition and not on recomposition.
    LaunchedEffect(Unit) {
        "navigation journey start $journeyDone"
        if (journeyDone.get()) {
            viewModel.sendEvent()
            return@LaunchedEffect
        }
        // A missing navigator, or an activity that is not a BaseActivity, ends the effect with no
        // event sent and journeyDone left unset.
        navigator ?: return@LaunchedEffect
        val currentActivity = activity ?: return@LaunchedEffect
        if (currentActivity !is BaseActivity) return@LaunchedEffect
        awaitAppReady(
            viewModel.popups,
            navigator,
            currentActivity
        ) {
            "navigation journey done $it"
            journeyDone.set(true)
            viewModel.sendEvent()
        }
    }
}
