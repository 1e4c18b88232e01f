/*
 * Shows a low-balance dialog card with a title, a message chosen by popup type, a top-up button
 * and, when the main balance carries the KyoThone flag, a KyoThone button. LowBalancePopup
 * collects the home balance flow, derives that flag and builds both deep-link actions. It then
 * passes plain strings and callbacks to LowBalancePopupContent, which only lays out the card. Each
 * button opens its https link through the deep-link navigator and then calls onDismiss.
 * bodyStringRes maps each popup type to its message resource.
 */
package mm.cws.telenor.app.composeCommon

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.R
import unnamed.appendPop2HomeParam
import unnamed.homeBalanceFlow

@Composable
fun LowBalancePopup(
    modifier: Modifier = Modifier,
    type: LowBalancePopupType = LowBalancePopupType.PackPurchase,
    onDismiss: () -> Unit = {}
) {
    val deeplinkNavigator = deepLinkNavigator()
    // Collected as state, so the popup recomposes whenever the flow emits, and the KyoThone button
    // can appear or disappear with the balance.
    val homeBalance by homeBalanceFlow()
        .collectAsState()
    // Any null step in this chain, for example before a balance has arrived, yields false, so the
    // KyoThone button stays hidden until the flag is actually true.
    val kyoThone = homeBalance
        ?.data
        ?.attribute
        ?.mainBalance
        ?.isKyoThone ?: false
    // Only the message is resolved from type here; the title and button labels fall back to the
    // defaults of LowBalancePopupContent. If the navigator is null the link is skipped, but
    // onDismiss still runs.
    LowBalancePopupContent(
        modifier = modifier,
        showKyoThoneButton = kyoThone,
        message = stringResource(bodyStringRes(type)),
        onTopUp = {
            deeplinkNavigator?.openUri(
                Uri.Builder()
                    .scheme("https")
                    .authority("shop.example")
                    .apply {
                        appendPath("topup")
                        appendPop2HomeParam()
                    }
                    .build()
            )
            onDismiss.invoke()
        },
        onKyoThone = {
            deeplinkNavigator?.openUri(
                Uri.Builder()
                    .scheme("https")
                    .authority("shop.example")
                    .apply {
                        // Same builder shape as the top-up link, with the KyoThone path instead.
                        appendPath("KyoThone")
                        appendPop2HomeParam()
                    }
                    .build()
            )
            onDismiss.invoke()
        },
        onDismiss = onDismiss
    )
}

/**
 * Stateless layout: every text and action comes in as a parameter, so the preview can render it
 * from defaults alone.
 */
@Suppress("FunctionName")
@Composable
private fun LowBalancePopupContent(
    modifier: Modifier = Modifier,
    showKyoThoneButton: Boolean = true,
    title: String = stringResource(R.string.low_balance_popup_title),
    message: String = stringResource(R.string.low_balance_pop_body),
    buttonTopUp: String = stringResource(R.string.top_up),
    buttonKyoThone: String = stringResource(R.string.kyo_thone),
    onTopUp: () -> Unit = {},
    onKyoThone: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(Color.White),
    ) {
        // The close icon sits at the top end of the card and calls onDismiss directly, without
        // opening any link.
        Image(
            painter = painterResource(R.drawable.icon_cross),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    top = 16.dp,
                    end = 16.dp
                )
                .align(Alignment.End)
                .size(20.dp)
                .clickable(onClick = onDismiss)
        )
        // spacedBy puts a fixed 24dp gap between the title, the message and the button row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    top = 8.dp,
                    end = 24.dp,
                    bottom = 24.dp
                ),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = color_social_blue,
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                style = atomVisCfExtraBoldTextStyle
            )
            Text(
                text = message,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = atomVisCfBoldFontFamily,
                    color = color_deep_blue,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            )
            // The row takes 90% of the card width and centers its children, so a lone top-up
            // button ends up centered.
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.9F),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AtomButton(
                    modifier = Modifier,
                    text = buttonTopUp,
                    onClick = onTopUp
                )
                // When false, only the top-up button is placed in the row.
                if (showKyoThoneButton)
                    AtomButton(
                        modifier = Modifier,
                        text = buttonKyoThone,
                        onClick = onKyoThone
                    )
            }
        }
    }
}

/**
 * Uses every default, so it shows both buttons and the PackPurchase body text.
 */
@Preview
@Suppress("FunctionName")
@Composable
private fun LowBalancePopupPreview(
) {
    LowBalancePopupContent()
}

/**
 * Because this when is used as an expression, it must cover every LowBalancePopupType, so any new
 * type needs its own branch here.
 */
private fun bodyStringRes(type: LowBalancePopupType): Int =
    when (type) {
        // Same resource that LowBalancePopupContent uses as its default message.
        LowBalancePopupType.PackPurchase -> R.string.low_balance_pop_body
        LowBalancePopupType.BalanceTransfer -> R.string.balance_low_transfer_msg
        LowBalancePopupType.VoiceTransfer -> R.string.insufficient_voice_balance
        LowBalancePopupType.DataTransfer -> R.string.insufficient_data_balance
        LowBalancePopupType.SubooTransfer -> R.string.balance_low_suboo_share_msg
        LowBalancePopupType.PointTransfer -> R.string.insufficient_main_balance_point_transfer
        LowBalancePopupType.MyTunes -> R.string.please_top_up_to_continue_buying_this_tune
    }
