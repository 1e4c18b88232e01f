/*
 * Shows a shop item's purchase flow as a popup whose screen is chosen by the popup type in the
 * view model's purchase UI state. ShopPurchasePopup collects that state and shows a low balance
 * screen, the item card, a confirmation dialog or the result. ShopPurchasePopupContent draws the
 * item card: image pager, title, validity and a buy or use button. Clicks call view model methods
 * that update the state, and that update selects the next screen.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.game.united.data.model.ShopPurchaseUiData
import mm.cws.telenor.app.game.united.purchase.UnitedLowBalance as UnitedLowBalancePopup
import mm.cws.telenor.app.game.united.shop.ShopViewModel

@Composable
fun ShopPurchasePopup(
    modifier: Modifier = Modifier.fillMaxWidth(0.9f),
    model: ShopViewModel = hiltViewModel(),
    shopPurchaseUiData: ShopPurchaseUiData,
    close: () -> Unit = {},
) {
    // Collected with lifecycle awareness, so every new purchase state recomposes this popup and
    // swaps the shown screen.
    val popupUiState by model.purchaseUiState.collectAsStateWithLifecycle()

    // Built on every composition because stringResource is only callable from composable scope; a
    // null title or validity becomes an empty string in the message.
    val confirmPurchase = stringResource(
        R.string.tu_you_are_purchasing_with,
        shopPurchaseUiData.title.orEmpty(),
        formatKyats(shopPurchaseUiData.price),
        shopPurchaseUiData.validity?.toString().orEmpty()
    )


    // Any popup type not matched below renders nothing.
    when (popupUiState.type) {
        ShopPopupType.LOW_BALANCE_POPUP -> {
            UnitedLowBalancePopup(modifier, { close() })
        }

        ShopPopupType.PURCHASE_POPUP -> {
            ShopPurchasePopupContent(
                modifier = modifier,
                data = shopPurchaseUiData,
                clickContinue = {
                    if (!shopPurchaseUiData.isPurchased) {
                        // For an item not yet owned, the click only asks the view model to check
                        // the balance; which popup follows depends on the type it then sets.
                        model.checkBalanceAndConfirm(shopPurchaseUiData)
                    } else {
                        // An owned item that is already in use makes the click do nothing; an
                        // owned item not in use is passed to purchaseItem.
                        if (!shopPurchaseUiData.isInUse) {
                            model.purchaseItem(shopPurchaseUiData)
                        }
                    }
                },
                close = close
            )
        }

        ShopPopupType.CONFIRM_PURCHASE_POPUP -> {
            // Confirming switches to SUCCESS_POPUP before fetchAlert, so that branch can show the
            // spinner while the view model reports loading.
            UnitedGameConfirm(
                title = stringResource(R.string.tu_confirmation),
                msg = confirmPurchase,
                confirmText = stringResource(R.string.tu_confirm_caps),
                modifier = modifier,
                Modifier.background(color_social_blue, RoundedCornerShape(5.dp)),
                buttonTextStyle(),
                onDismiss = close,
                onConfirm = {
                    model.showPopup(ShopPopupType.SUCCESS_POPUP)
                    model.fetchAlert(shopPurchaseUiData)
                }
            )
        }

        ShopPopupType.SUCCESS_POPUP -> {
            // While loading, only a spinner is drawn and no close path is offered.
            if (popupUiState.isLoading) {
                CircularProgressIndicator(Modifier)
            } else if (popupUiState.alert != null) {
                // The non-null assertion below relies on the null check just above.
                val alert = popupUiState.alert
                UnitedGameConfirm(
                    title = alert!!.title.orEmpty(),
                    msg = alert.message,
                    confirmText = stringResource(R.string.okay_caps),
                    modifier = modifier,
                    Modifier.background(color_social_blue, RoundedCornerShape(5.dp)),
                    buttonTextStyle(),
                    onDismiss = close,
                    onConfirm = close
                )
            } else {
                // Keyed on Unit, so the tracking call with false runs once while this branch stays
                // composed, not on every recomposition; close is then invoked directly.
                LaunchedEffect(Unit) {
                    model.trackPurchaseEvent(shopPurchaseUiData, false)
                }
                close()
            }
        }

        else -> {

        }
    }
}

/**
 * Lays out the item card: a close button, the image pager and indicator, the title, the validity
 * and one action button chosen from the purchase flags.
 */
@Composable
private fun ShopPurchasePopupContent(
    modifier: Modifier = Modifier,
    data: ShopPurchaseUiData? = null,
    clickContinue: () -> Unit = {},
    close: () -> Unit = {},
) {
    // Starts at zero, so the background image has no size on the first frame; after layout,
    // onGloballyPositioned stores the real size and triggers a recomposition.
    var measuredSize by remember { mutableStateOf(IntSize.Zero) }

    val buyWith = stringResource(
        R.string.tu_buy_with,
        formatKyats(data?.price)
    )
    // Null data or a null image list gives an empty list, and the pager then has zero pages.
    val urls = data?.images ?: emptyList()
    // The page count lambda reads urls.size, so the pager always has exactly one page per image.
    val pagerState = rememberPagerState { urls.size }
    Box(modifier = modifier.fillMaxWidth().onGloballyPositioned {
        measuredSize = it.size
    }) {
        // Background image follows the measured size of the whole popup
        Image(
            painterResource(R.drawable.ic_united_popup_bg_blue),
            null,
            modifier = Modifier.size(measuredSize.toDpSize()).padding(4.dp),
            contentScale = ContentScale.FillWidth
        )
        // Drawn after the background so it sits on top in the Box; tapping it calls close
        // directly.
        Image(
            painterResource(R.drawable.ic_united_close_btn_blue), null,
            modifier = Modifier.size(40.dp).align(Alignment.TopEnd).clickable(onClick = close)
        )
        Column(
            modifier = Modifier.fillMaxWidth(0.9f).padding(16.dp).align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The column's spacedBy adds a further 16dp after this spacer, leaving room below the
            // close button.
            Spacer(Modifier.size(16.dp))
            HorizontalPager(
                state = pagerState, modifier = Modifier.fillMaxWidth()
            ) { index ->
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    val url = urls[index]
                    // Width depends on the item type string: "jersey" gives 170dp, "football"
                    // 120dp, and an unknown or null type falls back to 150dp.
                    val imageWidth = when (data?.itemType) {
                        "background" -> 140.dp
                        "jersey" -> 170.dp
                        "football" -> 120.dp
                        else -> 150.dp
                    }
                    AtomImageView(url, Modifier.width(imageWidth).align(Alignment.Center))
                }
            }
            // Hidden when there are no images, so an empty pager shows no dots.
            if (urls.isNotEmpty()) {
                PagerIndicator(pagerState, color_deep_blue)
            }
            Text(
                text = data?.title.orEmpty(),
                color = color_social_blue,
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                style = atomVisCfExtraBoldTextStyle
            )
            // Shop items show a days-validity string built from validity; other items show
            // validityLeft as given, or an empty string when it is null.
            val validity = when {
                data?.isFromShop == true -> stringResource(
                    R.string.tu_days_validity,
                    data.validity.toString()
                )

                else -> data?.validityLeft.orEmpty()
            }

            Text(
                text = validity,
                color = color_deep_blue,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = atomVisCfMediumTextStyle
            )

            // Purchased shop items get no button; purchased items not from the shop get a Use Now
            // / In Use button; unpurchased items, and null data, get the buy button.
            if (data?.isPurchased == true) {
                if (!data.isFromShop) {
                    // clickable comes first in the chain, so the whole 44dp bordered box responds
                    // to taps, including when the item is already in use.
                    Box(
                        modifier = Modifier.clickable(onClick = clickContinue).height(44.dp)
                            .background(Color.White, RoundedCornerShape(5.dp))
                            .border(BorderStroke(1.dp, color_social_blue), RoundedCornerShape(5.dp))
                    ) {
                        Row(
                            modifier = Modifier.fillMaxHeight().padding(8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The edit icon appears only beside the In Use label.
                            if (data.isInUse) {
                                Image(
                                    painterResource(R.drawable.ic_united_profile_edit),
                                    null,
                                    modifier = Modifier.size(25.dp),
                                )
                            }
                            Text(
                                stringResource(
                                    if (data.isInUse) R.string.tu_in_use else R.string.tu_use_now
                                ),
                                color = color_social_blue,
                                fontSize = 18.sp,
                                style = atomVisCfBoldTextStyle
                            )
                        }
                    }
                }
            } else {
                // The background and click area are applied before the padding, so the whole
                // padded button, not just the text, is tappable.
                Text(
                    buyWith,
                    modifier = Modifier.fillMaxWidth()
                        .background(buyButtonBrush(), RoundedCornerShape(16.dp))
                        .clickable(onClick = clickContinue)
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(900),
                        fontFamily = atomVisCfDemiBold,
                        textAlign = TextAlign.Center
                    )
                )
            }
            // A zero-size spacer that still receives a 16dp spacedBy gap, adding bottom margin
            // under the button.
            Spacer(Modifier)
        }
    }
}
