/*
 * Builds the network-complaint dashboard in Jetpack Compose. DashboardScreen reads state flows
 * from a screen view model and an activity-scoped shared view model. Depending on the loading
 * flag, it shows either the dashboard or a three-image onboarding that calls refresh on the view
 * model when it ends. Taps in the dashboard are reported through callbacks, and navigation is
 * passed out as route strings to onNavigation, so the caller owns the actual navigation. The one
 * piece of local state is the flag for the daily-limit dialog, and each option card is drawn by
 * ComplainTypeComposable.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.composeCommon.AtomTheme
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.LoadingContent
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfRegularTextStyle
import mm.cws.telenor.app.networkComplain.NetworkComplainActivity
import mm.cws.telenor.app.networkComplain.data.model.NcDashboard
import mm.cws.telenor.app.networkComplain.viewModel.NcDashboardViewModel
import mm.cws.telenor.app.networkComplain.viewModel.NcSharedViewModel

/**
 * The shared view model is scoped to the hosting activity by casting LocalContext to
 * ComponentActivity, so screens in that activity share one submitState. This composable must
 * therefore be hosted in a ComponentActivity, or the cast throws.
 */
@Composable
fun DashboardScreen(
    model: NcDashboardViewModel = hiltViewModel(),
    parentModel: NcSharedViewModel = hiltViewModel(LocalContext.current as ComponentActivity),
    onNavigation: (String) -> Unit = {},
) {
    // Positional arguments below: limitText fills limitText, limitExceeded fills
    // notificationPermission, refreshing fills showLimitDialog, announcementMessage fills
    // errorMessage and the shared submitState fills isLoading.
    val dashboardDataFlow by model.dashboardState.collectAsStateWithLifecycle()
    // collectAsStateWithLifecycle(false) supplies a starting value, so refreshing reads false
    // until the flow first emits.
    val refreshing by model.dashboardData.collectAsStateWithLifecycle(false)
    val loadingState by model.loadingState.collectAsStateWithLifecycle()
    val sharedFlow by parentModel.submitState.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // When loadingState is false, the onboarding replaces the dashboard, and finishing it calls
    // refresh on the view model.
    if (loadingState) {
        // LoadingContent gets the loading flag, message and data of dashboardState. The content
        // lambda receives the dashboard as nullable, so each field falls back: count 0, empty
        // limit text, limit not exceeded, no error message.
        LoadingContent(
            dashboardDataFlow.isLoading,
            dashboardDataFlow.message,
            dashboardDataFlow.data,
        ) { dashboard: NcDashboard? ->
            DashboardContentComposable(
                dashboard?.complainHistory?.size ?: 0,
                dashboard?.limitText ?: "",
                dashboard?.limitExceeded ?: false,
                refreshing,
                dashboard?.announcementMessage,
                sharedFlow,
                { parentModel.submitFlag(true) },
                {
                    // The selected type only reaches the activity when the context is a
                    // NetworkComplainActivity; in any other host the type is dropped.
                    if (context is NetworkComplainActivity) {
                        context.typeSelectionListener.invoke(it)
                    }
                },
                onNavigation
            )
        }
    } else {
        NcOnboarding { model.refresh() }
    }
}

@Composable
fun DashboardContentComposable(
    complainCount: Int,
    limitText: String,
    notificationPermission: Boolean,
    showLimitDialog: Boolean,
    errorMessage: String?,
    isLoading: Boolean,
    onBack: () -> Unit = {},
    onComplainType: (type: ComplainType) -> Unit = {},
    onNavigation: (String) -> Unit,
) {
    // The error dialog appears only while isLoading is false. Both dismiss and OK call onBack,
    // which DashboardScreen wires to submitFlag(true) on the shared model.
    if (errorMessage != null && !isLoading) {
        CommonMessageDialog(
            onDismissRequest = onBack,
            onOkClick = onBack,
            message = errorMessage,
            okButtonText = stringResource(id = R.string.label_ok).uppercase(),
        )
    }
    // Flag for the daily-limit dialog, set by the Self and Other cards and cleared by either
    // dialog button. It is held with remember, so it resets if this composable leaves composition.
    var boolean by remember { mutableStateOf(false) }
    if (boolean) {
        CommonMessageDialog(
            title = stringResource(id = R.string.sorry),
            message = "You have reached maximum limit for today. Please try again tomorrow.",
            onDismissRequest = { boolean = false },
            onOkClick = {
                boolean = false
            },
        )
    }
    // The inner column takes all remaining height through weight(1f) and centers its content,
    // which keeps the terms link at the bottom of the screen.
    Column(
        modifier =
        Modifier
            .background(colorResource(id = R.color.white))
            .fillMaxSize(),
    ) {
        Column(
            Modifier.fillMaxWidth().weight(1f).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                stringResource(id = R.string.welcome),
                Modifier.fillMaxWidth(),
                colorResource(id = R.color.colorSocialBlue),
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                style = atomVisCfBoldTextStyle,
            )
            Text(
                stringResource(id = R.string.nc_r_u_having_issue),
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(40.dp))
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(20.dp)) {
                currentActivity()
                // For Self, onComplainType fires before the limit check, so the type is reported
                // even when the dialog then blocks navigation. Example: with
                // notificationPermission false, showLimitDialog true and prefKey abc, the route is
                // notification_permission/abc. With showLimitDialog false, it is tnc/abc.
                ComplainTypeComposable(
                    Modifier.fillMaxWidth().clickable {
                        Analytics.logEvent("Complain_Self")
                        onComplainType(ComplainType.Self)
                        val subId = AppSession.prefs().prefKey ?: ""
                        if (notificationPermission) {
                            boolean = true
                            // return@clickable leaves only the click lambda, skipping navigation
                            // while the dialog is shown.
                            return@clickable
                        } else if (showLimitDialog) onNavigation(
                            "notification_permission/" + subId,
                        ) else onNavigation("tnc/" + subId)
                    },
                    text = stringResource(id = R.string.nc_for_self),
                )
                // Other uses the same limit check as Self but sends routes without the pref key:
                // complain_network_form_1 when showLimitDialog is true, tnc otherwise.
                ComplainTypeComposable(
                    modifier =
                    Modifier.fillMaxWidth().clickable {
                        Analytics.logEvent("Complain_other")
                        onComplainType(ComplainType.Other)
                        if (notificationPermission) {
                            boolean = true
                            return@clickable
                        } else if (showLimitDialog) onNavigation("complain_network_form_1") else onNavigation("tnc")
                    },
                    text = stringResource(id = R.string.nc_for_other),
                )
                // Status ignores both flags and always navigates to complain_status. It is the
                // only card given complainCount.
                ComplainTypeComposable(
                    modifier =
                    Modifier.fillMaxWidth().clickable {
                        Analytics.logEvent("Complain status")
                        onComplainType(ComplainType.Status)
                        onNavigation("complain_status")
                    },
                    text = stringResource(id = R.string.nc_check_your_complaint_status),
                    count = complainCount,
                )
            }
            Spacer(Modifier.height(16.dp))
            // Shows the dashboard's limitText under the options; it is empty when no dashboard is
            // loaded.
            Text(
                limitText,
                color = colorResource(id = R.color.colorSweetPink),
                style = atomVisCfRegularTextStyle,
            )
        }
        // The terms link sits outside the weighted column, so it stays at the bottom, and its
        // route carries true as a path segment.
        Text(
            stringResource(id = R.string.nc_terms_anc_conditions),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 26.dp)
                .clickable { onNavigation("tnc_end/true") },
            color = colorResource(id = R.color.colorSocialBlue),
            textAlign = TextAlign.Center,
            style = atomVisCfRegularTextStyle,
        )
    }

}

/**
 * Wraps one option in AtomTheme and a rounded Card. The caller's modifier carries width and click
 * handling, and count stays 0 for cards that pass none.
 */
@Composable
fun ComplainTypeComposable(
    modifier: Modifier = Modifier,
    text: String,
    count: Int = 0,
) {
    AtomTheme {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(4.dp),
            backgroundColor = colorResource(id = R.color.pale_breeze_blue),
        ) {
            ComplainTypeLabel(text, count = count)
        }
    }
}

@Composable
fun NcOnboarding(onOnboardingDone: () -> Unit) {
    // Index of the current onboarding image; each tap on the image increments it.
    var onboardingStep by remember { mutableStateOf(0) }
    // Recomputed on every step; past the last image the onboarding is finished.
    val resourceId by remember(onboardingStep) {
        mutableStateOf(
            when (onboardingStep) {
                0 -> R.drawable.nc_dashboard_onboarding_1
                1 -> R.drawable.nc_dashboard_onboarding_2
                2 -> R.drawable.nc_dashboard_onboarding_3
                else -> {
                    onOnboardingDone()
                    null
                }
            }
        )
    }

    if (resourceId != null) {
        Image(
            painter = painterResource(id = resourceId!!),
            contentDescription = stringResource(id = R.string.onboarding_network_complaint),
            modifier =
            Modifier
                .fillMaxSize()
                .clickable {
                    onboardingStep++
                },
            contentScale = ContentScale.FillBounds,
        )
    }
}
