/*
 * Shows a confirmation screen for borrowing credit. It loads the offer through KyoThoneViewModel
 * and shows credit, service charge and their sum in a card. The borrow button asks the view model
 * for the call result. The load starts when the screen enters composition. dataState and callState
 * are collected from the view model and read by the card, the dialog check and the analytics
 * effects. When callState holds a successful non-null value, a dialog shows the response text, and
 * closing it in either way runs onSuccess.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.kyothone.KyoThoneViewModel
import mm.cws.telenor.app.mvp.model.home.kyoThone.KyoThoneDataAttribute
import mm.cws.telenor.app.mvp.model.home.kyoThoneCall.KyoThoneCallDataAttribute
import mm.cws.telenor.app.utils.cleverTap.ClevertapViewModel

@Composable
fun KyoThoneScreen(
    onBackPress: () -> Unit,
    onSuccess: () -> Unit
) {
    val kyoThoneViewModel: KyoThoneViewModel = hiltViewModel()
    val sessionManager = rememberSessionManager()
    val analyticsManager = rememberAppEventsLogger()
    val firebaseAnalyticsManager = rememberFirebaseAnalytics()
    val clevertapViewModel: ClevertapViewModel = hiltViewModel()
    // remember keeps the resolved tracker across recompositions, so resolveAnalytics runs once per
    // entry into composition; the cast requires it to return a CleverTapTracker.
    val clevertap = remember { clevertapViewModel.resolveAnalytics(CleverTapTracker::class) } as CleverTapTracker

    val dataState = kyoThoneViewModel.dataState.collectAsStateWithLifecycle()
    // false is the value until the flow emits, and it matches neither ConsumerState branch below.
    val callState = kyoThoneViewModel.callState.collectAsStateWithLifecycle(false)

    // Keyed on Unit, so the offer is fetched once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        kyoThoneViewModel.fetchKyoThoneData()
    }

    // The borrow callback only requests the call result and logs KyoThone_Confirm with a null
    // bundle; the outcome comes back later through callState.
    Scaffold(
        topBar = { AtomTopBar(title = stringResource(id = R.string.confirm_kyo_thone), onBackClick = onBackPress) },
    ) { innerPadding ->
       KyoThoneContent(
            attribute = dataState.readValue(),
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp),
            onBorrow = {
                kyoThoneViewModel.fetchCallAttribute()
                FacebookFirebaseTracker.dispatchEvent(analyticsManager, firebaseAnalyticsManager, null, eventName = "KyoThone_Confirm")
            }
        )
    }
    // The dialog appears only for a successful result that carries a value; an error or the
    // initial false shows nothing here.
    if (callState is ConsumerState.Success && callState.value != null) {
       SuccessDialog(
            callState.value as KyoThoneCallDataAttribute,
            onSuccess
        )
    }

    // Logs the outcome of loading the Kyo Thone data
    LaunchedEffect(key1 = dataState) {
        // Only Success and Error send an event; any other state logs nothing, and each launch of
        // this effect sends at most one event.
        if (dataState is ConsumerState.Success) {
            FacebookFirebaseTracker.dispatchEvent(analyticsManager, firebaseAnalyticsManager, Bundle().apply {
                // user_id is added only when the session has one, so without an id the event still
                // goes out carrying just the status.
                if (sessionManager.userId != null) {
                    putInt("user_id", sessionManager.userId!!)
                }
                putString("status", "success")
            }, eventName = "Kyo_Thone")
        } else if (dataState is ConsumerState.Error) {
            FacebookFirebaseTracker.dispatchEvent(analyticsManager, firebaseAnalyticsManager, Bundle().apply {
                if (sessionManager.userId != null) {
                    putInt("user_id", sessionManager.userId!!)
                }
                putString("status", "failed")
            }, eventName = "Kyo_Thone")
        }
    }

    // Reports the borrow outcome to the tracker with the total payback, and only once the offer
    // data is present.
    LaunchedEffect(key1 = callState) {
        if (callState != null) {
            val data = dataState.readValue<KyoThoneDataAttribute>()
            if (data != null) {
                // Same sum as the total payback row, e.g. credit 1000 and service charge 100 give
                // 1100.
                val totalPayback = data.kyoThoneCredit + data.kyoThoneServiceCharge
                // Any other state, including the initial false, falls into the empty branch and is
                // not tracked.
                when (callState) {
                    is ConsumerState.Success -> clevertap.trackKyoThoneResult(totalPayback, true)
                    is ConsumerState.Error -> clevertap.trackKyoThoneResult(totalPayback, false)
                    else -> {}
                }
            }
        }
    }
}

/**
 * Reads only its arguments, so the caller owns loading and the borrow action.
 */
@Composable
private fun KyoThoneContent(
    attribute: KyoThoneDataAttribute?,
    modifier: Modifier = Modifier,
    onBorrow: () -> Unit
) {
    Card(
        modifier = modifier,
        backgroundColor = colorResource(id = R.color.pale_breeze_blue)
    ) {
        Column(modifier = Modifier.padding(horizontal = 31.dp, vertical = 24.dp)) {
            Text(
                text = stringResource(id = R.string.you_are_borrowing_credit_it_will_be_deducted_next_time_you_top_up),
                textAlign = TextAlign.Center,
                style = atomVisCfBoldTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "${stringResource(R.string.credit)}:",
                    style = atomVisCfDemiBoldTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                )
                // While attribute is null the amount is an empty string followed by Ks, so the row
                // keeps its layout.
                Text(
                    text = "${attribute?.kyoThoneCredit?.let { AndroidUtils.formatInteger(it) } ?: ""} Ks",
                    style = atomVisCfDemiBoldTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                )
            }
            Divider(modifier = Modifier.padding(vertical = 16.dp), color = colorResource(id = R.color.brightSlate))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "${stringResource(R.string.service_charge)}:",
                    style = atomVisCfDemiBoldTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                )
                Text(
                    text = "${attribute?.kyoThoneServiceCharge?.let { AndroidUtils.formatInteger(it) } ?: ""} Ks",
                    style = atomVisCfDemiBoldTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                )
            }
            Divider(modifier = Modifier.padding(vertical = 16.dp), color = colorResource(id = R.color.brightSlate))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "${stringResource(R.string.total_payback)}:",
                    style = atomVisCfExtraBoldTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
                )
                // Adds the two amounts before formatting, so the shown total equals the value sent
                // by the analytics effect in KyoThoneScreen.
                Text(
                    text = "${attribute?.let { AndroidUtils.formatInteger(it.kyoThoneCredit + it.kyoThoneServiceCharge) } ?: ""} Ks",
                    style = atomVisCfExtraBoldTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            AtomButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.kyothone_borrow),
                onClick = onBorrow
            )
        }
    }
}


@Composable
private fun SuccessDialog(attribute: KyoThoneCallDataAttribute, onConfirm: () -> Unit) {
    // Title and message come from the call response; the OK button and dismissal both call
    // onConfirm, so every way out of the dialog takes the success path.
    CommonMessageDialog(
        title = attribute.response.title,
        message = attribute.response.message,
        onOkClick = onConfirm,
        onDismissRequest = onConfirm,
        okButtonText = stringResource(id = R.string.label_okay)
    )
}
