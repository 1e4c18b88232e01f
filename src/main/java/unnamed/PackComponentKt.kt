/*
 * Renders one shop pack as a clickable card with a title, optional star points, validity and
 * price, a buy button with an optional gift button, an optional insurance line, and a tag emitted
 * after the card. When composed, it looks up activity-scoped view models: PackLandingViewModel
 * receives the chosen pack before any navigation, and StarStatusSharedViewModel supplies live
 * points whenever the caller passes no extra. Both the card click and the buy click first record
 * the selection. They then run the caller's callback or, when there is none, hand a shop deep link
 * to the navigator. Buy clicks are also reported to PackAnalytics.
 */
package unnamed

import androidx.compose.runtime.livedata.observeAsState

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.composeCommon.AtomButtonSize
import mm.cws.telenor.app.composeCommon.AutoResizeText
import mm.cws.telenor.app.composeCommon.Center
import mm.cws.telenor.app.composeCommon.FontSizeRange
import mm.cws.telenor.app.composeCommon.color_dark_blue
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_breeze_blue
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontWeight600TextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfRegularFont500WeightTextStyle
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import mm.cws.telenor.app.mvp.view.shop.pack.landing.PackLandingViewModel
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import mm.cws.telenor.app.point_system.data.model.PointWithExtra
import mm.cws.telenor.app.utils.cleverTap.ClevertapViewModel

/**
 * Callers choose behaviour through flags. showTag adds 8 dp of top space and the tag.
 * showInsurance both shows the insurance line and is copied into the selected pack.
 * reserveTitleLines adds a minimum title height. A null onCardClick or onBuyNowClick means the
 * built-in deep link is used instead.
 */
@Composable
fun PackComponent(
    modifier: Modifier = Modifier,
    packData: PackData?,
    extra: PointWithExtra? = null,
    backgroundColor: Color = color_pale_breeze_blue,
    onBuyClick: () -> Unit = {},
    onBuyNowClick: (() -> Unit)? = null,
    onCardClick: (() -> Unit)? = null,
    showTag: Boolean = true,
    showInsurance: Boolean = false,
    reserveTitleLines: Boolean = false,
) {

    // View models scoped to the hosting activity, only when it is a ComponentActivity
    val landingActivity = currentActivity()
    // The activity is the owner, so every card in that activity shares one PackLandingViewModel.
    // Outside a ComponentActivity it is null, and selectPack calls are skipped.
    val packLandingViewModel: PackLandingViewModel? =
        if (landingActivity is ComponentActivity) viewModel(viewModelStoreOwner = landingActivity) else null
    // The navigator may be null; then a click with no callback only records the selection.
    val navigator = deepLinkNavigator()
    val starActivity = currentActivity()
    val starViewModel: StarStatusSharedViewModel? =
        if (starActivity is ComponentActivity) viewModel(viewModelStoreOwner = starActivity) else null
    // Points are observed for this pack's offer id, price (0.0 when missing) and category.
    // observeAsState starts at null, so the points row stays hidden until the LiveData emits. The
    // observed value is ignored whenever extra is given.
    val starStatus = starViewModel?.getPointWithExtraLive(
        packData?.offerId.toString(),
        packData?.offerPrice ?: 0.0,
        packData?.packCategory
    )?.observeAsState(null)

    val clevertapViewModel = hiltViewModel<ClevertapViewModel>()

    // remember keeps the object from getAnalytics across recompositions. The cast to PackAnalytics
    // sits outside remember, so it runs on every recomposition and throws if the returned object
    // is of another type.
    val packAnalytics = remember { clevertapViewModel.getAnalytics(PackAnalytics::class) } as PackAnalytics
    // clickable comes before padding, so the 8 dp strip above the coloured card is also clickable.
    // background comes after padding, so that strip is left uncoloured.
    Box(
        modifier = modifier
            .clickable(onClick = {
                packLandingViewModel?.selectPack(packData?.copy(showInsurance = showInsurance), extra ?: starStatus?.value)
                onCardClick?.invoke() ?: navigator?.let {
                    // Reached only when onCardClick is null: invoke() returns Unit, which is
                    // non-null, so the elvis branch never runs after a callback. It builds the
                    // shop details link with pop2home set to false.
                    val uri = Uri.Builder()
                        .scheme("https")
                        .authority("shop.example")
                        .apply {
                            appendPath("shop")
                            appendPath("details")
                            appendQueryParameter("pop2home", "false")
                        }.build()
                    it.handleUri(uri)
                }
            })
            .padding(top = if (showTag) 8.dp else 0.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(5.dp)
            )

    ) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The title is offerName, else offerLabel, else empty, then trimmed. minLines and
            // maxLines of 3 fix it at three lines, with overflow ellipsized. reserveTitleLines
            // also sets a minimum height of 3 × 22 sp line height, which is 66 dp at font scale
            // 1.0.
            Text(
                // reserves the height of three title lines
                modifier = if (reserveTitleLines) Modifier.heightIn(min = with(LocalDensity.current) { (22.sp * 3).toDp() }) else Modifier,
                text = (packData?.offerName ?: packData?.offerLabel ?: "").trim(),
                style = atomVisCfExtraBoldTextStyle.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 22.sp,
                    color = color_deep_blue
                ),
                overflow = TextOverflow.Ellipsis,
                minLines = 3,
                maxLines = 3
            )

            (extra ?: starStatus?.value)?.let { extra ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This row is composed only when extra or the observed points are non-null,
                    // and extra wins when both exist. The points text is given a font range of 8
                    // to 14 sp.
                    Image(
                        painter = painterResource(id = R.drawable.ic_point_top_section_atom),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                    Spacer(Modifier.width(4.dp))
                    AutoResizeText(
                        text = extra.prettyPointStringLocalized,
                        fontSizeRange = FontSizeRange(8.sp, 14.sp),
                        style = atomVisCfDemiBoldTextStyle.copy(
                            color = color_dark_blue
                        ),
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Validity is shown only when offerValidity is non-null. It is converted with
                // toInt and followed by offerValidityUnit as is. SpaceBetween places it at the
                // left and the price at the right.
                packData?.offerValidity?.let {
                    Text(
                        text = "${it.toInt()} ${packData.offerValidityUnit}",
                        style = atomVisCfRegularFont500WeightTextStyle.copy(
                            fontSize = 14.sp,
                            color = color_deep_blue,
                        )
                    )
                }
                // offerPrice is truncated with toInt before KfUtils.getResourceString, so 1999.9
                // becomes 1999 before formatting, and " Ks" is appended. A missing price gives an
                // empty string, leaving only the validity visible.
                val price = packData?.offerPrice?.let { KfUtils.getResourceString(it.toInt()) + " Ks" } ?: ""
                AutoResizeText(
                    text = price,
                    fontSizeRange = FontSizeRange(8.sp, 16.sp),
                    modifier = Modifier.padding(start = 8.dp),
                    color = color_deep_blue,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = atomVisCfExtraBoldTextStyle
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The gift button appears only when isGift equals 1. It calls onBuyClick directly,
                // without recording a selection. With both buttons present, weight 1f gives each
                // half of the row minus the 8 dp gap.
                if (packData?.isGift == 1){
                    AtomButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.gift),
                        onClick = onBuyClick,
                        size = AtomButtonSize.SMALLER
                    )
                }
                // The selection is stored before the callback or navigation runs, so it is already
                // set when they run. As with the card click, the confirm-purchase link is used
                // only when onBuyNowClick is null. Analytics then receive a copy with
                // showInsurance forced to false and category from getSelectedCategory, which is
                // null without a landing view model.
                AtomButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.label_buy),
                    onClick = {
                        packLandingViewModel?.selectPack(
                            packData?.copy(showInsurance = showInsurance),
                            extra ?: starStatus?.value
                        )
                        onBuyNowClick?.invoke() ?: navigator?.let {
                            val uri = Uri.Builder()
                                .scheme("https")
                                .authority("shop.example")
                                .apply {
                                    appendPath("shop")
                                    appendPath("confirm-purchase")
                                    appendQueryParameter("pop2home", "false")
                                }.build()
                            it.handleUri(uri)
                        }
                        packAnalytics.trackInitialBuyNow(packData?.copy(showInsurance = false,  category = packLandingViewModel?.getSelectedCategory()))

                    },
                    size = AtomButtonSize.SMALLER
                )
            }

            // When the pack's insurance flag is not one, an empty text still takes one line. This
            // keeps the card's height the same either way.
            if (showInsurance) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = if (packData?.insurance?.isInsurance.isOne()) stringResource(R.string.safe_travel_aya_sompo) else "",
                    style = atomVisCfMediumFontWeight600TextStyle.copy(
                        fontSize = 11.sp,
                        color = color_dark_blue
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    // The tag is emitted after the Box as a sibling in the caller's layout, not inside the card.
    // It pairs with the 8 dp top padding, and both are skipped when showTag is false. The title
    // and slug are null when packData or its tag is null.
    if (showTag)
        Center {
            PackageTag(
                text = packData?.tag?.title,
                tag = packData?.tag?.slug
            )
        }

}
