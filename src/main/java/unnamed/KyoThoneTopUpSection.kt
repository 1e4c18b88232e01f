/*
 * Shows a low-balance strip for the dashboard. It reads the user state from the DashboardViewModel
 * scoped to the hosting activity and takes the low-balance flag, Kyo Thone flag and Kyo Thone
 * amount from its main balance. It turns these into display text and click callbacks for a private
 * row layout. That row shows either an amount line or a Kyo Thone chip, followed by a top-up chip,
 * and draws each chip with the private Button helper. A click records a CleverTap event,
 * dispatches an analytics event through FacebookFirebaseTracker and, if a deep-link navigator
 * exists, passes it an https URI whose single path segment names the target screen.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import mm.cws.telenor.app.composeCommon.atomVisCfBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.homepage.dashboard.DashboardViewModel
import mm.cws.telenor.app.utils.cleverTap.ClevertapViewModel

@Composable
public fun KyoThoneTopUpSection(modifier: Modifier = Modifier) {
    val activity: Activity? = currentActivity()

    // The view model comes from the activity's own store, so it is shared with other callers
    // scoped to that activity. With no activity, or one that is not a ComponentActivity, it stays
    // null and both balance flags below fall back to false.
    val dashboardViewModel: DashboardViewModel? = if (activity == null) {
        null
    } else if (activity is ComponentActivity) {
        viewModel<DashboardViewModel>(viewModelStoreOwner = activity)
    } else {
        null
    }

    val userState = dashboardViewModel?.getUserState()

    // Collecting as lifecycle-aware state recomposes this function whenever the user state emits.
    val value = if (userState == null)
        null
    else
        userState.collectAsStateWithLifecycle()

    val clevertapViewModel: ClevertapViewModel = hiltViewModel()

    // remember keeps the tracker across recompositions, so getTracker runs only when the
    // composable first enters composition.
    val tracker = remember { clevertapViewModel.getTracker(CleverTapTracker::class) }

    val tracker2 = tracker as CleverTapTracker
    val analytics = currentAnalytics()
    val cache = currentCache()
    val deepLink = deepLinkNavigator()
    val dataManager = rememberDataManager()

    // The key check is made once per entry into composition; later changes to the stored key are
    // not seen until the composable leaves and re-enters.
    val kyoThoneEnabled = remember { dataManager.hasKey("KyoThone") }

    // A null anywhere in the chain (no data, attribute or main balance) gives false, because the
    // result is compared with true.
    val isKyoThone = if (value != null) {
        value.value
            ?.data
            ?.attribute
            ?.mainBalance
            ?.isKyoThone == true
    } else {
        false
    }

    val isLowBalance = if (value != null) {
        value.value
            ?.data
            ?.attribute
            ?.mainBalance
            ?.isBalanceLow == true
    } else {
        false
    }

    // Nothing is shown unless the main balance is low
    if (isLowBalance) {
        // With the flag set only the top-up button is offered
        if (kyoThoneEnabled) {
            // The Kyo fields are passed as false and empty, so the row draws neither amount text
            // nor a Kyo chip, and the no-op onKyoClick can never fire.
            KyoThoneTopUpSectionImpl(
                modifier = modifier,
                isKyoThone = false,
                amountText = "",
                isLow = isLowBalance,
                onKyoClick = {},
                onTopUpClick = {
                    tracker2.trackIconClick("Top Up Icon")

                    FacebookFirebaseTracker.dispatchEvent(cache, analytics, null, "TopUp_Button")

                    if (deepLink != null) {
                        // The URI has scheme https, a fixed authority and the single path segment
                        // "topup". Without a navigator the click still tracks but does not
                        // navigate.
                        val uri = Uri.Builder()
                            .scheme("https")
                            .authority("deeplink.example")
                            .appendPath("topup")
                            .build()

                        deepLink.handleUri(uri)
                    }
                }
            )
        } else {
            // The label is resolved here because stringResource is composable and cannot be called
            // inside the click lambdas.
            val kyoThoneLabel = stringResource(R.string.kyo_thone_balance)

            val kyoWalletThoneAmount = if (value != null) {
                value.value
                    ?.data
                    ?.attribute
                    ?.mainBalance
                    ?.kyoThoneAmount
            } else {
                null
            }

            // For an amount of 500 this gives "+500 " followed by the label. A null, zero or
            // negative amount gives an empty string, and the row then falls back to the Kyo chip
            // if isKyoThone is set.
            val kyoAmountText = if (kyoWalletThoneAmount != null && kyoWalletThoneAmount > 0)
                "+$kyoWalletThoneAmount $kyoThoneLabel"
            else
                ""

            KyoThoneTopUpSectionImpl(
                modifier = modifier,
                isKyoThone = isKyoThone,
                amountText = kyoAmountText,
                isLow = isLowBalance,
                onKyoClick = {
                    tracker2.trackTabClick("Kyo Thone Tab Click")

                    FacebookFirebaseTracker.dispatchEvent(cache, analytics, null, "KyoThone_main")

                    if (deepLink != null) {
                        // The Kyo click builds the same kind of URI as top-up, but with the path
                        // segment "KyoThone".
                        val uri = Uri.Builder()
                            .scheme("https")
                            .authority("deeplink.example")
                            .appendPath("KyoThone")
                            .build()

                        deepLink.handleUri(uri)
                    }
                },
                onTopUpClick = {
                    tracker2.trackIconClick("Top Up Icon")

                    FacebookFirebaseTracker.dispatchEvent(cache, analytics, null, "TopUp_Button")

                    if (deepLink != null) {
                        val uri2 = Uri.Builder()
                            .scheme("https")
                            .authority("deeplink.example")
                            .appendPath("topup")
                            .build()

                        deepLink.handleUri(uri2)
                    }
                }
            )
        }
    }
}

@Composable
private fun KyoThoneTopUpSectionImpl(
    modifier: Modifier = Modifier,
    isKyoThone: Boolean,
    amountText: String,
    isLow: Boolean,
    onKyoClick: () -> Unit,
    onTopUpClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Amount text wins over the Kyo chip, and whitespace-only text counts as absent. Weight 1
        // lets the text fill the free width and ellipsize on one line, which pushes the top-up
        // chip to the end.
        if (amountText.isNotBlank()) {
            val textColor = colorResource(R.color.color_highlight_green)
            val amountStyle = atomVisCfBoldTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold)

            Text(
                text = amountText,
                modifier = Modifier.weight(1.0f),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = amountStyle
            )
        } else if (isKyoThone) {
            val xThoneLabel = stringResource(R.string.kyo_thone)
            val xThoneTextColor = colorResource(R.color.colorSweetPink)
            val xThoneBgColor = colorResource(R.color.pale_simple_pink)
            val xThoneHPadding = 5.5.dp

            Button(
                text = xThoneLabel,
                textColor = xThoneTextColor,
                backgroundColor = xThoneBgColor,
                onClick = onKyoClick,
                padding = PaddingValues(8.dp, xThoneHPadding)
            )
        }

        // The shown caller always passes true here, so the top-up chip is drawn whenever this row
        // appears.
        if (isLow) {
            val topUpLabel = stringResource(R.string.top_up)
            val topUpTextColor = colorResource(R.color.colorSocialBlue)
            val topUpBgColor = colorResource(R.color.pale_breeze_blue)
            val topUpHPadding = 5.5.dp

            Button(
                text = topUpLabel,
                textColor = topUpTextColor,
                backgroundColor = topUpBgColor,
                onClick = onTopUpClick,
                padding = PaddingValues(16.dp, topUpHPadding)
            )
        }
    }
}

@Composable
private fun Button(text: String, textColor: Color, backgroundColor: Color, onClick: () -> Unit, padding: PaddingValues, modifier: Modifier = Modifier) {
    val xCorner = 5.dp

    // Background is drawn first with the rounded shape. Clip comes before clickable so the press
    // ripple stays inside the same 5dp corners.
    val buttonModifier = modifier
        .background(backgroundColor, RoundedCornerShape(xCorner))
        .clip(RoundedCornerShape(xCorner))
        .clickable(onClick = onClick)

    Box(modifier = buttonModifier, contentAlignment = Alignment.Center) {
        val fontSize = 14.sp
        val fontWeight = FontWeight.Bold
        val fontFamily = atomVisCfBoldFontFamily

        // Padding sits on the Text inside the Box, so the padded area forms both the coloured chip
        // and its whole clickable target.
        Text(
            text = text,
            modifier = Modifier.padding(padding),
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily
        )
    }
}
