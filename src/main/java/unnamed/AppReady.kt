package unnamed

import androidx.lifecycle.withResumed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupState
import mm.cws.telenor.app.mvp.view.BaseActivity

/**
 * The navigation journey: once the host is resumed and the home's popups stand at the journey (not
 * suspended), the link the app was opened with (kept in dataManager.photoUri) is followed. The
 * callback then gets whether a link was followed; it runs in every case, so the popups go on.
 */
suspend fun awaitAppReady(
    popups: StateFlow<DashboardPopupState?>,
    navigator: DeeplinkNavigator,
    activity: BaseActivity,
    onReady: (Boolean) -> Unit
) {
    activity.withResumed { }
    popups.first { it is DashboardPopupState.NavigationJourneyState }
    val followed = activity.dataManager?.photoUri != null &&
        navigator.handleDeeplink(navigationAction = activity::onOpenBottomNavFragment)
    onReady(followed)
}
