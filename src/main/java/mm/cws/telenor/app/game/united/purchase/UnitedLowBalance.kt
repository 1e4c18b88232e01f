/*
 * Shows a low-balance popup in Compose and routes the clicks on its three buttons.
 * UnitedLowBalance builds the top-up, Kyo Thone and close handlers and passes them to
 * LowBalancePopupContent, which only draws the popup and reports clicks. It reads once whether the
 * "KyoThone" key is stored, and that decides whether the Kyo Thone button appears. A button
 * handler first hands an action string to onAction when one is given. Otherwise it opens
 * DeeplinkScreen through the hosting FragmentActivity and then navigates back, or only navigates
 * back when no FragmentActivity is found.
 */
package mm.cws.telenor.app.game.united.purchase

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.pack_purchase.BalanceLowDismissCallback
import unnamed.DeeplinkScreen
import androidx.compose.ui.layout.ContentScale
import unnamed.AccountSessionManager
import unnamed.toDpSize
import androidx.compose.ui.graphics.Color

/**
 * Low-balance popup. When [onAction] is null the balance-low dialog is shown
 * on the current activity and [onNavigate] is asked to go back.
 */
@Composable
fun UnitedLowBalance(
    modifier: Modifier = Modifier,
    onNavigate: (Any) -> Unit = {},
    onAction: ((String) -> Unit)? = null
) {
    val resolvedModifier = modifier
    val resolvedOnAction = onAction
    val resolvedOnNavigate = onNavigate
    val activity = currentActivity()
    // The safe cast yields null when the current activity is not a FragmentActivity, which sends
    // both button handlers to their navigate-back-only branch.
    val fragmentActivity = activity as? FragmentActivity
    val navigate = resolvedOnNavigate

    val appSettings = AccountSessionManager.getDataManager()
    // With no keys, remember reads the store once when this call enters composition, so a key
    // added later is not seen until it leaves and re-enters. For example, a stored key gives
    // kyoThoneFlag true, so showKyoThone is false and only Top Up is drawn.
    val kyoThoneFlag = remember { appSettings.hasKey("KyoThone") }
    val showKyoThone = !kyoThoneFlag

    // The branches are tried in order, and a given onAction wins. That path does not navigate
    // back, so the caller has to close the popup itself.
    val onTopUpAction: () -> Unit = {
        if (resolvedOnAction != null) {
            resolvedOnAction("action_topup")
        } else if (fragmentActivity != null) {
            // Opens DeeplinkScreen on the activity's fragment manager with true, the tag
            // "action_topup" and an empty BalanceLowDismissCallback subclass as its callback.
            DeeplinkScreen.show(
                fragmentActivity.supportFragmentManager,
                true,
                object : BalanceLowDismissCallback() {},
                "action_topup",
            )
            // Navigating back right after show removes this popup, while the DeeplinkScreen shown
            // through the fragment manager remains.
            navigate(NavigateBack())
        } else {
            // Without a FragmentActivity there is no fragment manager to show DeeplinkScreen on,
            // so the click only closes the popup.
            navigate(NavigateBack())
        }
        Unit
    }

    val onKyoAction: () -> Unit = {
        if (resolvedOnAction != null) {
            // This string is the one the onAction path receives, while the DeeplinkScreen call
            // below uses "action_kyo_thone", so code that matches on these tags must expect each
            // form.
            resolvedOnAction("action_kyothone")
        } else if (fragmentActivity != null) {
            // Same call as for top-up, but it passes false and a different tag.
            DeeplinkScreen.show(
                fragmentActivity.supportFragmentManager,
                false,
                object : BalanceLowDismissCallback() {},
                "action_kyo_thone",
            )
            navigate(NavigateBack())
        } else {
            navigate(NavigateBack())
        }
        Unit
    }

    // Close ignores onAction even when it is given and always navigates back.
    val onCloseAction: () -> Unit = {
        navigate(NavigateBack())
        Unit
    }

    // Title, message and button labels are not passed, so they fall back to the string resources
    // in the defaults.
    LowBalancePopupContent(
        modifier = resolvedModifier,
        showKyoThone = showKyoThone,
        onTopUp = onTopUpAction,
        onKyoThone = onKyoAction,
        onClose = onCloseAction
    )
}

/**
 * Renders the low-balance popup: a background image, the texts and buttons
 * sized to that image, and a close button in the top end corner.
 */
@Composable
private fun LowBalancePopupContent(
    modifier: Modifier = Modifier,
    showKyoThone: Boolean = true,
    title: String = stringResource(R.string.tu_sorry),
    message: String = stringResource(R.string.tu_insufficient_balance_to_complete_your_purchase),
    topUpLabel: String = stringResource(R.string.top_up),
    kyoThoneLabel: String = stringResource(R.string.kyo_thone),
    onTopUp: () -> Unit = {},
    onKyoThone: () -> Unit = {},
    onClose: () -> Unit = {}
) {
    // Size of the background image, used to size the content over it
    var size by remember { mutableStateOf(IntSize(0, 0)) }

    // Box centers both the content Column and the image over each other. The close button is
    // aligned on its own, and the 4dp top and end padding on the background image leaves room for
    // it to sit over that corner. The image reports its size through onGloballyPositioned before
    // that padding applies, so the reported size includes the padding. On the first frame size is
    // 0 by 0 and the Column is sized to zero; the reported size then updates the state and
    // triggers a recomposition that gives the Column its real size.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Background image
        Image(
            painter = painterResource(R.drawable.ic_united_popup_bg_red),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { size = it.size }
                .padding(top = 4.dp, end = 4.dp),
            contentScale = ContentScale.FillWidth,
        )

        // Content — same size as the background image
        Column(
            modifier = Modifier
                .size(size.toDpSize())
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title — AtomVisCfExtraBoldFontFamily 24sp deep_blue
            Text(
                text = title,
                style = TextStyle(
                    color = color_deep_blue,
                    fontSize = 24.sp,
                    fontWeight = FontWeight(900),
                    fontFamily = atomVisCfExtraBoldFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            )

            // Message — AtomVisCfMediumFontFamily 18sp deep_blue
            Text(
                text = message,
                style = TextStyle(
                    color = color_deep_blue,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = atomVisCfMediumFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            )

            // Buttons row — 90% width, centered
            Row(
                modifier = Modifier.fillMaxWidth(0.9f),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Top Up — social_blue background, 4dp corners, 12dp padding
                Text(
                    text = topUpLabel,
                    modifier = Modifier
                        .background(color_social_blue, RoundedCornerShape(4.dp))
                        .padding(12.dp)
                        .weight(1.0f)
                        .clickable(onClick = onTopUp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(800),
                        fontFamily = atomVisCfDemiBold,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp
                    )
                )

                // Kyo Thone — only shown when showKyoThone is set
                if (showKyoThone) {
                    // Each button takes weight 1, so with both shown they split the row's 90%
                    // width after the 16dp gap. For example, a 300dp row gives (300 − 16) / 2 =
                    // 142dp each, while Top Up alone fills all 300dp. The background is applied
                    // before the padding, so the blue fill covers the 12dp padding. The clickable
                    // comes after the padding, so it covers only the inner text area.
                    Text(
                        text = kyoThoneLabel,
                        modifier = Modifier
                            .background(color_social_blue, RoundedCornerShape(4.dp))
                            .padding(12.dp)
                            .weight(1.0f)
                            .clickable(onClick = onKyoThone),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(800),
                            fontFamily = atomVisCfDemiBold,
                            textAlign = TextAlign.Center,
                            lineHeight = 22.sp
                        )
                    )
                }
            }
        }

        // Close button — 32dp, top end
        Image(
            painter = painterResource(R.drawable.ic_united_close_btn_blue),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(32.dp)
                .clickable(onClick = onClose)
        )
    }
}
