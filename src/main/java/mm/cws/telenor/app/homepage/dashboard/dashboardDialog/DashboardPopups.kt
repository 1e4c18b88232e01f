/*
 * Shows the dashboard popup that matches the current popup state from the view model, with one
 * composable per state type. The state is collected from the view model's popups flow. Callbacks
 * from each popup report back to the view model: when a popup was shown or dismissed, or when to
 * suspend the popup flow. A full-screen touch-blocking layer is added for most popups.
 * Notification permission is requested through a launcher that is registered on every composition,
 * and each ON_RESUME event is forwarded to the view model.
 */
package mm.cws.telenor.app.homepage.dashboard.dashboardDialog

import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupState as PopupState
import unnamed.CemAlarmCard
import unnamed.CheckInPopup
import unnamed.DynamicNotificationPopup
import unnamed.FifaHomeDashboardPopup
import unnamed.LazyLoadImageAlert
import unnamed.LocationConsentPopup
import unnamed.NavigationJourney
import unnamed.NewYearFortunePopup
import unnamed.ObserveLifecycle
import unnamed.ShowReferralPopups
import unnamed.StarStatusPopup

@Composable
fun BoxScope.showDashboardPopups(popupViewModel: DashboardPopupViewModel) {
    // Collection pauses while the lifecycle is below STARTED, so no popups change while the screen
    // is hidden.
    val popupState = popupViewModel.popups.collectAsStateWithLifecycle()
    // The launcher is registered before the when block so it already exists when the permission
    // state arrives. The granted flag is ignored: the view model is only told that the request
    // finished.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
        popupViewModel.onNotificationPermissionResult()
    }
    // Only ON_RESUME is forwarded. Other lifecycle events are dropped.
    ObserveLifecycle { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            popupViewModel.onScreenResumed()
        }
    }
    // Reading the state value here makes this composable recompose whenever the flow emits a new
    // popup.
    val popup = popupState.getPopup()
    "dashboard popup: $popup"
    // Full-screen clickable overlay that blocks touches behind the popup
    if (popup != null && popup !is PopupState.NavigationJourneyState && popup !is PopupState.NotificationPermissionState && popup !is PopupState.DynamicNotificationState && popup !is PopupState.PointSystemState && popup != PopupState.SuspendState)
        // The Box is emitted before the popup composable, so it sits above the dashboard but below
        // the popup. The excluded states leave the dashboard behind them touchable.
        Box(
            Modifier
                .fillMaxSize()
                .clickable { }
        )
    when (popup) {
        is PopupState.ReferralPopupState -> {
            ShowReferralPopups {
                popupViewModel.onReferralPopupShown()

            }

        }

        is PopupState.OnboardingPopupState -> CemAlarmCard()

        is PopupState.NavigationJourneyState -> NavigationJourney()

        is PopupState.NotificationPermissionState -> {
            // The Unit key runs this once for each time the branch enters composition. Leaving the
            // state and returning to it asks again.
            LaunchedEffect(Unit) {
                // POST_NOTIFICATIONS is a runtime permission only from API 33. On older devices
                // the result is reported at once and no dialog is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    popupViewModel.onNotificationPermissionResult()
                }
            }
        }

        is PopupState.CheckinPopupState -> CheckInPopup()

        is PopupState.AdvertisementPopupState -> {
            val state = popup.response
            LazyLoadImageAlert(
                onConfirmation = { popupViewModel.onFullScreenAdShown() },
                onDismissRequest = { popupViewModel.suspendPopupFlowUntilNextLanding() },
                advertisementPopupResponse = state
            )
        }

        is PopupState.LocationConsentState -> LocationConsentPopup()

        is PopupState.DynamicNotificationState -> DynamicNotificationPopup(popup.data)

        is PopupState.NewYearFortuneState -> NewYearFortunePopup(
            data = popup.data,
            popupViewModel::onNewYearFortuneShown
        ) {
            popupViewModel.suspendPopupFlowUntilNextLanding()
        }

        is PopupState.PointSystemState -> StarStatusPopup(popupViewModel::onPointPopupShown)
        is PopupState.FifaWorldCupState -> {
            // The flag is remembered only while this branch stays composed. It starts as false
            // each time the FIFA state appears.
            var isClicked by remember { mutableStateOf(false) }
            FifaHomeDashboardPopup(
                data = popup.data,
                {
                    // The flag is set before suspending, so a later onDismissRequest from the same
                    // popup does not also report a dismissal.
                    isClicked = true
                    popupViewModel.suspendPopupFlowUntilNextLanding()
                },
                onDismissRequest =
                {

                    if (!isClicked) {
                        popupViewModel.onFifaPopupDismissed()
                    }
                }
            )
        }

        // SuspendState and any state not listed above draw nothing.
        PopupState.SuspendState -> {

        }

        else -> {

        }
    }


}

private fun State<PopupState?>.getPopup(): PopupState? {
    return this.value
}
