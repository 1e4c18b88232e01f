/*
 * Shows the united game's repurchase offer as a dialog, driven by two view models. RepurchasePopup
 * reads two flags from UnitedGameViewModel and a pack UI state from PurchaseViewModel. It shows
 * nothing while loading, then an alert, and otherwise a Dialog whose body depends on the
 * RePurchaseState variant. RepurchaseContent lets the user page through the offered rePurchases,
 * and the page on screen decides which item is handed to the repurchase callback. Inside the
 * dialog every cancel, dismiss and navigate path calls gameViewModel.syncLevels, while confirming
 * calls model.selectPack with the confirm state's id.
 */
package mm.cws.telenor.app.game.united.purchase

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.game.united.UnitedGameViewModel
import mm.cws.telenor.app.game.united.data.model.PurchaseData
import mm.cws.telenor.app.game.united.data.model.RePurchase
import unnamed.UnitedGameAlert
import unnamed.UnitedGameConfirm
import unnamed.buttonTextStyle
import unnamed.toDpSize

/**
 * Stateless popup body: all actions leave through onCancel and onRepurchase, so the caller decides
 * what closing or buying means.
 */
@Composable
private fun RepurchaseContent(
    title: String,
    data: PurchaseData?,
    modifier: Modifier = Modifier,
    cancelText: String = stringResource(R.string.cancel),
    repurchaseText: String = stringResource(R.string.tu_repurchase),
    onCancel: () -> Unit = {},
    onRepurchase: (RePurchase?) -> Unit = {}
) {
    // Measured size of the popup, used to stretch the background image over it
    var sizeState by remember { mutableStateOf(IntSize.Zero) }
    // Arrow taps need a scope because animateScrollToPage is a suspend call and click handlers are
    // not.
    val coroutineScope = rememberCoroutineScope()
    // Null data and a null list both become an empty list, so the pager then has zero pages and
    // nothing is selected.
    val rePurchases = data?.rePurchases.orEmpty()
    // Page count is read from the lambda, so it tracks the size of the list captured in this
    // composition.
    val pagerState = rememberPagerState {
        rePurchases.size
    }
    // Recomputed only when currentPage changes, not on every recomposition; getOrNull yields null
    // for an empty list or an out-of-range page instead of throwing.
    val selectedRePurchase by remember {
        derivedStateOf {
            rePurchases.getOrNull(pagerState.currentPage)
        }
    }
    // Falls back to an empty message when nothing is selected or the selected item has no title.
    val rePurchaseInfo = selectedRePurchase?.title?.let {
        stringResource(R.string.tu_repurchase_msg, it)
    }.orEmpty()

    // Reruns whenever data changes; loaded data with no repurchase items closes the popup at once,
    // while null data (not yet loaded) keeps it open.
    LaunchedEffect(data) {
        if (data != null && rePurchases.isNullOrEmpty()) {
            onCancel()
        }
    }

    // Records the measured pixel size so the background image can be drawn at exactly the popup's
    // size; on the first frame the size is still zero.
    Box(
        modifier = modifier.fillMaxWidth().onGloballyPositioned { sizeState = it.size }
    ) {
        // FillBounds stretches the artwork to the measured box regardless of its aspect ratio,
        // inset by 4dp.
        Image(
            painter = painterResource(R.drawable.ic_united_popup_bg_green),
            contentDescription = null,
            modifier = Modifier.size(sizeState.toDpSize()).padding(4.dp),
            contentScale = ContentScale.FillBounds
        )
        // Content takes 90% of the width and is centred over the background image.
        Column(
            modifier = Modifier.fillMaxWidth(0.9f).padding(
                vertical = 16.dp,
            ).align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.size(16.dp))
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(0.8f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = color_deep_blue,
                    fontSize = 24.sp,
                    fontWeight = FontWeight(900),
                    fontFamily = atomVisCfExtraBoldFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            )
            Text(
                text = rePurchaseInfo,
                modifier = Modifier.fillMaxWidth(0.8f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = TextStyle(
                    color = color_deep_blue,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = atomVisCfMediumFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            )

            // The page lambda ignores its page index and draws selectedRePurchase, which follows
            // currentPage, so the image shown tracks whichever page is current.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Image width depends on itemType: a "jersey" gets 170dp, a "football" 120dp,
                    // a "background" 140dp, and any other or null type 150dp.
                    AtomImageView(
                        selectedRePurchase?.images?.firstOrNull(),
                        Modifier.width(
                            when (selectedRePurchase?.itemType) {
                                "football" -> 120.dp
                                "jersey" -> 170.dp
                                "background" -> 140.dp
                                else -> 150.dp
                            }
                        ).align(Alignment.Center)
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_arrow_right_12),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp).align(Alignment.CenterEnd).clickable {
                            coroutineScope.launch {
                                // Moves one page forward, capped at pageCount; with three pages
                                // and page 0 current it scrolls to page 1.
                                val nextPage = (pagerState.currentPage + 1).coerceAtMost(pagerState.pageCount)
                                pagerState.animateScrollToPage(nextPage)
                            }
                        }
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_arrow_right_12),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp).align(Alignment.CenterStart).rotate(180f).clickable {
                            coroutineScope.launch {
                                // Moves one page back, floored at 0, so tapping the left arrow on
                                // the first page leaves it there.
                                val prevPage = (pagerState.currentPage - 1).coerceAtLeast(0)
                                pagerState.animateScrollToPage(prevPage)
                            }
                        }
                    )
                }
            }

            // Both buttons take weight 1f, so they split the row width equally with 16dp between
            // them.
            Row(
                modifier = Modifier.fillMaxWidth(0.9f),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Outlined cancel button; it uses the same onCancel as the close icon.
                Text(
                    text = cancelText,
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = color_social_blue,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(12.dp)
                        .weight(1f)
                        .clickable { onCancel() },
                    style = TextStyle(
                        color = color_social_blue,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(800),
                        fontFamily = atomVisCfDemiBold,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp
                    )
                )

                // Filled repurchase button; it passes the item for the current page, which can be
                // null when the list is empty.
                Text(
                    text = repurchaseText,
                    modifier = Modifier
                        .background(
                            color = color_social_blue,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(12.dp)
                        .weight(1f)
                        .clickable {
                            onRepurchase(selectedRePurchase)
                        },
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
            Spacer(modifier = Modifier.size(8.dp))
        }

        // Declared last in the Box so the close icon draws above the background and content at the
        // top-end corner.
        Image(
            painter = painterResource(R.drawable.ic_united_close_btn_blue),
            contentDescription = null,
            modifier = Modifier.size(40.dp).align(Alignment.TopEnd).clickable { onCancel() },
        )
    }
}

/**
 * Chooses what to show from the view models' flows; the Hilt defaults give the shared view model
 * instances unless the caller passes its own.
 */
@Composable
fun RepurchasePopup(
    modifier: Modifier = Modifier,
    model: PurchaseViewModel = hiltViewModel(),
    gameViewModel: UnitedGameViewModel = hiltViewModel()
) {
    // The dialog branch below needs both of these flags to be true.
    val rePurchaseShowing by gameViewModel.getLandingState().collectAsStateWithLifecycle()
    val landingFetched by gameViewModel.getOffers().collectAsStateWithLifecycle()
    val repurchaseUi by model.packState.collectAsStateWithLifecycle()

    // Branch order sets priority: loading shows nothing, an alert replaces the dialog, and only
    // then is the dialog shown.
    when {
        repurchaseUi.loading -> {
        }

        repurchaseUi.alert != null -> {
            // An alert with code 200 gets the green background; any other code, including a null
            // one, gets the red background.
            val backgroundRes = when (repurchaseUi.alert?.code) {
                200 -> R.drawable.ic_united_popup_bg_green
                else -> R.drawable.ic_united_popup_bg_red
            }
            UnitedGameAlert(
                alert = repurchaseUi.alert,
                backgroundRes = backgroundRes,
                onDismiss = model::clearAlert
            )
        }

        // usePlatformDefaultWidth = false lets the content's modifier set the width instead of the
        // platform's default dialog width; dismissing the dialog calls syncLevels.
        rePurchaseShowing && landingFetched -> {
            Dialog(
                onDismissRequest = gameViewModel::syncLevels,
                properties = DialogProperties(
                    usePlatformDefaultWidth = false
                )
            ) {
                // The dialog body depends on the state variant; any state not matched below leaves
                // the dialog empty.
                when (val state = repurchaseUi.state) {
                    is RePurchaseState.RepurchasePopup -> {
                        // Cancelling calls syncLevels, and tapping repurchase forwards the
                        // selected item to model.repurchase.
                        RepurchaseContent(
                            title = stringResource(R.string.tu_repurchase),
                            data = repurchaseUi.purchaseData,
                            modifier = modifier,
                            onCancel = gameViewModel::syncLevels,
                            onRepurchase = model::repurchase
                        )
                    }

                    is RePurchaseState.LowBalancePopup -> {
                        // Navigating away from the low-balance screen also calls syncLevels.
                        UnitedLowBalance(
                            modifier = modifier,
                            onNavigate = { gameViewModel.syncLevels() }
                        )
                    }

                    is RePurchaseState.ConfirmPopup -> {
                        // Confirming calls selectPack with the id carried by this ConfirmPopup
                        // state; dismissing calls syncLevels like the other branches.
                        UnitedGameConfirm(
                            title = stringResource(R.string.tu_confirmation),
                            msg = state.msg,
                            confirmText = stringResource(R.string.tu_confirm_caps),
                            modifier = modifier,
                            buttonModifier = Modifier.background(
                                color = color_social_blue,
                                shape = RoundedCornerShape(5.dp)
                            ),
                            textStyle = buttonTextStyle(),
                            onDismiss = gameViewModel::syncLevels,
                            onConfirm = { model.selectPack(state.id) }
                        )
                    }

                    else -> {}
                }
            }
        }
    }

}
