/*
 * Shows a popup for buying packs. PacksPopup collects the view model's coupon state and shows a
 * spinner while it loads, an alert if no data came back, or else the popup content. The content
 * puts a stretched background behind a header, an optional special-offer card, and a horizontal
 * pager of two-column grids holding four packs per page, with a page indicator below. Clicking a
 * pack or the special offer passes its Purchase upward, where it is unwrapped and handed to
 * onNavigate. Closing reports the screen exit before navigating back.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.math.min
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.color_sweet_pink
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.data.model.Purchase
import mm.cws.telenor.app.game.united.data.model.PurchaseData
import mm.cws.telenor.app.game.united.data.model.SpecialLife
import mm.cws.telenor.app.game.united.purchase.PurchaseViewModel

@Composable
fun PacksPopup(
    modifier: Modifier = Modifier,
    model: PurchaseViewModel = hiltViewModel(),
    onNavigate: (Any) -> Unit = {},
) {
    // Collection follows the lifecycle, and each new state causes a recomposition.
    val state by model.couponState.collectAsStateWithLifecycle()
    val data = state.data
    // Loading is checked first, so the spinner shows even when data is already present.
    if (state.loading) {
        Box(modifier.fillMaxWidth()) {
            CircularProgressIndicator(modifier.align(Alignment.Center))
        }
    } else {
        // When loading is done and data is null, the state's alert is shown, and dismissing it
        // clears the alert in the view model.
        if (data == null)
            UnitedGameAlert(state.alert) { model.clearAlert() }
        else
            PacksPopupContent(
                data,
                modifier.fillMaxWidth(),
                state.type,
                onClose = {
                    model.reportScreenExit()
                    onNavigate(NavigateBack())
                },
                onPurchaseClick = { purchase -> onNavigate(purchase.unwrapPurchase()) }
            )
    }
}

@Composable
private fun PacksPopupContent(
    data: PurchaseData,
    modifier: Modifier = Modifier,
    type: Int? = null,
    onClose: () -> Unit = {},
    onPurchaseClick: (Purchase) -> Unit = {},
) {
    val specialCampaign = data.specialCampaignEnabled
    // A null pack list counts as empty, which gives zero pages.
    val purchases = data.packPurchases ?: listOf()
    // The page count is the ceiling of size / 4. For example, 9 packs give (9 + 3) / 4 = 3 pages
    // holding 4, 4 and 1 packs, and 0 packs give 0 pages.
    val pagerState = rememberPagerState { (purchases.size + 3) / 4 }
    // Last measured height of a pack item, used to give the grid a minimum height
    var itemHeight by remember { mutableStateOf(0) }
    // Types 2 and 3 pick the daily backgrounds, and any other value, including null, uses the blue
    // one.
    val popupBackground = when (type) {
        2 -> R.drawable.ic_united_popup_bg_light_daily
        3 -> R.drawable.ic_united_popup_bg_thin_daily
        else -> R.drawable.ic_united_popup_bg_blue
    }
    // The background image is stretched over the whole popup
    val constraintSet = ConstraintSet {
        // The id "bg" must match the layoutId on the background Image, or the constraints would
        // not apply to it.
        val bg = createRefFor("bg")
        constrain(bg) {
            linkTo(parent.start, parent.top, parent.end, parent.bottom)
            // With fillToConstraints the image takes the parent's size rather than its own, so the
            // content Box sets the popup size and the background follows.
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
    }
    ConstraintLayout(constraintSet, modifier) {
        // The padding insets the drawn background by 14dp start, 26dp top and 7dp end, so the
        // close button and header image can sit over its edges.
        Image(
            painterResource(popupBackground), null,
            Modifier
                .layoutId("bg")
                .fillMaxWidth()
                .padding(start = 14.dp, top = 26.dp, end = 7.dp),
            contentScale = ContentScale.FillBounds
        )
        // This Box has no layoutId, so the ConstraintSet does not constrain it.
        Box(Modifier.fillMaxWidth()) {
            // clickable comes before padding, so the 16dp top padding is part of the tap area.
            Image(
                painterResource(R.drawable.ic_united_close_btn_blue), null,
                Modifier
                    .clickable { onClose() }
                    .align(Alignment.TopEnd)
                    .padding(top = 16.dp)
            )
            Column {
                Row {
                    Image(
                        painterResource(R.drawable.ic_united_cat_joy), null,
                        Modifier.height(132.dp)
                    )
                    // The special-offer wording is used only while the campaign is enabled.
                    Text(
                        text = if (specialCampaign)
                            stringResource(R.string.tu_buy_special_offer_lucky_chance)
                        else
                            stringResource(R.string.tu_buy_lucky_chance_to_play_tohtoh_united),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 48.dp, end = 24.dp)
                            .align(Alignment.CenterVertically),
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontFamily = atomVisCfExtraBoldFontFamily,
                            fontWeight = FontWeight(800),
                            color = color_sweet_pink,
                            textAlign = TextAlign.Right,
                        ),
                    )
                }
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 8.dp, end = 16.dp)
                ) {
                    // The card needs both the campaign flag and a non-null specialLife, and
                    // clicking it sends specialLife as the purchase.
                    if (specialCampaign && data.specialLife != null) {
                        SpecialPackOffer(
                            data.specialLife,
                            Modifier.clickable { onPurchaseClick(data.specialLife) }
                        )
                    }
                    HorizontalPager(
                        pagerState,
                        Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
                    ) { page ->
                        val start = page * 4
                        // The end index is clamped to the list size. With 9 packs, page 2 has
                        // start 8 and end min(12, 9) = 9, so it holds one item.
                        val list = purchases.subList(start, min(start + 4, purchases.size))
                        // The minimum height is six times the last measured item height, which
                        // keeps a short last page from shrinking below full pages. itemHeight
                        // starts at 0, so the first layout has no minimum. Row spacing drops to 0
                        // during a special campaign, when the offer card uses vertical space.
                        LazyVerticalGrid(
                            GridCells.Fixed(2),
                            Modifier.heightIn(min = (itemHeight * 6).dp),
                            verticalArrangement = Arrangement.spacedBy((if (specialCampaign) 0 else 16).dp),
                        ) {
                            // Every item writes its height on each layout, so the last one placed
                            // wins. The state write makes the grid's minimum height recompose.
                            items(list) { purchase ->
                                PurchaseItem(
                                    purchase,
                                    Modifier
                                        .padding(4.dp)
                                        .onGloballyPositioned { layoutCoordinates ->
                                            itemHeight = layoutCoordinates.size.height
                                        }
                                ) {
                                    onPurchaseClick(purchase)
                                }
                            }
                        }
                    }
                    // The indicator reads the same pagerState as the pager, so it follows the
                    // current page.
                    PagerIndicator(pagerState, color_deep_blue, Modifier.padding(bottom = 16.dp))
                }
            }
        }
    }
}

/**
 * Draws the special-life card: a blue rounded row of right-aligned title and description plus a
 * chance counter, with a badge image laid over its top-start corner. The caller's modifier is
 * applied to both the outer Box and the badge, so a clickable passed in covers both.
 */
@Composable
fun SpecialPackOffer(specialLife: SpecialLife, modifier: Modifier = Modifier) {
    Box(modifier) {
        // The first padding is a margin outside the blue shape and the second is spacing inside
        // it. The 9dp top margin lets the badge stick out above the card.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 9.dp, end = 16.dp)
                .background(color_social_blue, RoundedCornerShape(14.dp))
                .padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text column all the width the counter leaves, and its texts are
            // aligned to the end.
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End
            ) {
                // The 64dp start padding keeps the title clear of the badge: 16dp margin + 8dp
                // inner padding + 64dp = 88dp, past the badge's 85dp width. A null title shows as
                // empty.
                Text(
                    specialLife.title ?: "",
                    Modifier.padding(start = 64.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = atomVisCfExtraBoldTextStyle
                )
                Text(
                    specialLife.desc ?: "",
                    color = Color.White,
                    fontSize = 11.sp,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = atomVisCfExtraBoldTextStyle
                )
            }
            // The chance counter sits at the row's end, right of the texts.
            PackLifeCounter(specialLife.chances)
        }
        // The badge is drawn after the Row, so it lies on top of the card at the Box's default
        // top-start position.
        Image(
            painterResource(R.drawable.ic_united_special_offer), null,
            modifier
                .height(39.dp)
                .width(85.dp)
                .padding(start = 2.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}
