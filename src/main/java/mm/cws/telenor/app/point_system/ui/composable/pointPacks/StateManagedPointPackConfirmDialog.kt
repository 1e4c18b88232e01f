/*
 * Drives a point-pack purchase from confirmation, through redemption, to a success message. The
 * caller gets back a live data holder: posting a RewardsItem into it starts the balance check and
 * then the confirm dialog, and posting null closes them. Confirming clears the holder and collects
 * the redeem flow into a local CommonState, so the result branch takes over once the pack is gone.
 * A redeem that carries a dashboard updates both view models and broadcasts a refresh, and its
 * success dialog resets the state and opens the dashboard. PackPurchaseDialog builds its body from
 * the pack fields, using PackConfirmDialogInfoSection rows.
 */
package mm.cws.telenor.app.point_system.ui.composable.pointPacks

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.CommonState
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.toComposable
import mm.cws.telenor.app.pack_purchase.BalanceLowDismissCallback
import mm.cws.telenor.app.point_system.PointSystemViewModel
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import mm.cws.telenor.app.point_system.data.model.Redeem
import mm.cws.telenor.app.point_system.data.model.RewardsItem
import unnamed.ColorIds
import unnamed.RefreshNotifier
import unnamed.StateContentMode
import unnamed.StringResourceIds
import unnamed.checkBalanceThenRun
import unnamed.AndroidUtils.formatDecimal
import unnamed.openDashboard

/**
 * Shows the purchase dialog for the pack held in the returned live data and, once
 * the pack is redeemed, the result of the request.
 */
@Composable
fun stateManagedPointPackConfirmDialog(
    pointSystemViewModel: PointSystemViewModel =
        hiltViewModel(),
    starStatusSharedViewModel: StarStatusSharedViewModel? =
        currentActivity()?.let { activity ->
            if (activity is ComponentActivity) {
                // Scoped to the activity, so this is the same instance that other composables in
                // that activity get.
                viewModel<StarStatusSharedViewModel>(viewModelStoreOwner = activity)
            } else {
                // With no ComponentActivity there is no store owner, so the star status refresh
                // below is skipped through the safe call.
                null
            }
        }

): MutableLiveData<RewardsItem?> {
    // remember keeps one holder across recompositions, so the caller can keep the returned
    // reference and post to it; it starts as null, so no dialog shows at first.
    val showPackConfirmDialog = remember { MutableLiveData<RewardsItem?>(null) }

    // Idle and Error both show nothing; any other state reaches the result branch below.
    var commonState by remember { mutableStateOf<CommonState<Redeem?>>(CommonState.Idle) }
    // Read as Compose state, so each postValue triggers a recomposition; postValue delivers later
    // on the main thread, so the dialog closes on a following frame.
    val state by showPackConfirmDialog.observeAsState()

    val coroutineScope = rememberCoroutineScope()

    // A pending pack takes priority: while one is set, the result branch is not shown even if
    // commonState still holds an earlier result.
    if (state != null) {
        val rewardsItem = state
        // A null cost goes to checkBalanceLow as null, which then checks against 0.0.
        val rewardPoint = rewardsItem?.rewardPointCost

        checkBalanceLow(
            point = rewardPoint,
            onDismiss = { showPackConfirmDialog.postValue(null) }
        ) {
            // state is non-null in this branch, as checked above.
            PackPurchaseDialog(
                pointPackData = state!!,
                onDismiss = { showPackConfirmDialog.postValue(null) },
                onOkClick = {
                    showPackConfirmDialog.postValue(null)
                    coroutineScope.launch {
                        // The pack read when the dialog was composed: state is null by the time
                        // this runs, as the post above has cleared it.
                        // Each state emitted by the redeem request replaces commonState. That
                        // state drives the result branch once the pack has been cleared.
                        pointSystemViewModel.redeemReward(rewardsItem!!).collectLatest {
                            commonState = it
                        }
                    }
                }
            )
        }
    } else if (commonState == CommonState.Idle || commonState is CommonState.Error) {
        // Nothing is shown in this case
    } else {
        // Observe API response state
        commonState.toComposable(
            mode = StateContentMode.defaultMode(),
            content = { redeem: Redeem? ->
                if (redeem != null) {
                    val dashboard = redeem.dashboard
                    if (dashboard != null) {
                        // Both view models get the same dashboard; the star status update is
                        // skipped when no shared view model was found.
                        pointSystemViewModel.setDashboard(dashboard)
                        starStatusSharedViewModel?.refreshStarStatus(dashboard)
                    }
                }

                RefreshNotifier.notifyRefresh()

                if (redeem?.redeemSuccess != null) {
                    // Captured here for use by the click callbacks below.
                    val activity = currentActivity()
                    // When redeemSuccess is null, no dialog shows and commonState keeps its value
                    // until another pack is posted. Both buttons reset the state to Idle, which
                    // ends this branch, and then open the dashboard.
                    CommonMessageDialog(
                        title = redeem.redeemSuccess.title,
                        message = redeem.redeemSuccess.message,
                        onOkClick = {
                            commonState = CommonState.Idle
                            activity?.openDashboard(true)
                        },
                        onDismissRequest = {
                            commonState = CommonState.Idle
                            activity?.openDashboard(true)
                        },
                        okButtonText = stringResource(StringResourceIds.ok_caps)
                    )
                }
            }
        )

    }

    // The same remembered instance is returned on every composition.
    return showPackConfirmDialog
}

/**
 * Stateless: the caller decides what dismissing and confirming do.
 */
@Composable
fun PackPurchaseDialog(
    pointPackData: RewardsItem,
    onDismiss: () -> Unit,
    onOkClick: () -> Unit
) {
    CommonMessageDialog(
        title = stringResource(StringResourceIds.confirm_purchase_caps),
        messageComposable = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .padding(bottom = 16.dp)
            ) {
                // A null title is formatted as an empty string.
                Text(
                    text = stringResource(StringResourceIds.you_are_buying, pointPackData.title ?: ""),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp, bottom = 32.dp),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = atomVisCfDemiBoldTextStyle.copy(
                        colorResource(ColorIds.deep_blue)
                    )

                )

                // For a cost of 1500, the value is formatDecimal of 1500.0, a space, then the
                // unit; a null unit leaves only the trailing space, and a null cost gives an empty
                // value.
                PackConfirmDialogInfoSection(
                    stringResource(StringResourceIds.label_price_with_colon),
                    pointPackData.rewardPointCost?.let {
                        "${formatDecimal(it.toDouble())} ${pointPackData.rewardPointCostUnit.orEmpty()}"
                    }.orEmpty(), modifier = Modifier
                        .fillMaxWidth()
                )

                // The title is shown again as the volume value, with " :" added to the label.
                PackConfirmDialogInfoSection(
                    stringResource(StringResourceIds.volume) + " :", pointPackData.title ?: ""
                )

                // The description fills the validity row; null shows as empty.
                PackConfirmDialogInfoSection(
                    stringResource(StringResourceIds.label_validity), pointPackData.desc ?: ""
                )
            }
        },
        onOkClick = onOkClick,
        onDismissRequest = onDismiss,
        okButtonText = stringResource(StringResourceIds.label_buy_now)
    )
}



/**
 * Shows the insufficient-balance flow before running the provided action.
 */
@Composable
fun checkBalanceLow(
    point: Double?,
    onDismiss: () -> Unit = {},
    sufficientBalanceComposable: @Composable () -> Unit,
) {
    // Only a FragmentActivity can run the balance check; any other host, or none, skips it.
    val activity = currentActivity() as? FragmentActivity

    if (activity != null) {
        var isBalanceLow by remember { mutableStateOf(false) }
        // A null point is checked as 0.0.
        val balanceLow = point?.toDouble() ?: 0.0
        
        // Always check balance
        activity.checkBalanceThenRun(
            balanceLow,
            object : BalanceLowDismissCallback() {
                // Forwarded so the caller can clear its pending pack when the low-balance flow is
                // dismissed.
                override fun onDismiss() {
                    onDismiss.invoke()
                }
            },
            {
                // Set by the action lambda given to checkBalanceThenRun. Because the flag is
                // remembered, it stays true while this call stays in composition, and the content
                // shows from the next recomposition on.
                isBalanceLow = true
            }
        )

        // Show sufficient balance composable only if balance is available
        if (isBalanceLow) {
            sufficientBalanceComposable()
        }
    } else {
        // If not FragmentActivity, show sufficient balance composable directly
        sufficientBalanceComposable()
    }
}


/**
 * Shows a labeled value row inside the point-pack confirmation dialog.
 */
@Composable
fun PackConfirmDialogInfoSection(
    title: String, value: String, modifier: Modifier = Modifier
) {
    // The modifier applies only to the outer column that wraps the row and its divider.
    Column(modifier = modifier) {

        // SpaceBetween puts the title at the start and the value at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            val labelStyle = atomVisCfDemiBoldTextStyle.copy(
                colorResource(ColorIds.deep_blue)
            )

            Text(
                title,
                modifier = Modifier,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = labelStyle

            )


            // Same style as the label, so both sides of the row match.
            val valueStyle = atomVisCfDemiBoldTextStyle.copy(
                colorResource(ColorIds.deep_blue)
            )

            Text(
                value,
                modifier = Modifier,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = valueStyle
            )
        }


        // A 1dp brightSlate line with 8dp above and below separates this row from the next.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 8.dp)
                .height(1.dp), color = colorResource(
                ColorIds.brightSlate
            )
        )
    }
}
