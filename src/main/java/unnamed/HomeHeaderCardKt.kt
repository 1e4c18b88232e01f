/*
 * Builds the home screen's header card in Jetpack Compose: a horizontal gradient box that holds
 * the welcome, main balance and top-up sections, followed by an expandable balance-details area
 * with a pill button that toggles it. HomeHeaderCard reads user and dashboard state from a
 * DashboardViewModel scoped to the current activity and turns it into a card list through
 * rememberBalanceCardList. The expanded flag is held in local remembered state. GetPackList draws
 * one GetPackItem row per pack, then shows either a link to the full balances or loyalty screen or
 * a no-data message. GetPackItem lays out the amount, title and expiry text, plus optional
 * transfer and buy-again pills that navigate through the deep-link navigator.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import mm.cws.telenor.app.composeCommon.AutoResizeText
import mm.cws.telenor.app.composeCommon.FontSizeRange
import mm.cws.telenor.app.composeCommon.atomVisCfBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontWeight600TextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfRegularFontFamily
import mm.cws.telenor.app.composeCommon.color_dark_blue
import mm.cws.telenor.app.composeCommon.color_pure_white
import mm.cws.telenor.app.composeCommon.color_simple_pink
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.color_sweet_pink
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.homepage.dashboard.DashboardViewModel
import mm.cws.telenor.app.mvp.model.balance.PacksPieList

/**
 * Stateless toggle: the label and the arrow both follow isExpanded, and the caller owns that flag
 * and flips it in onClick. The background is applied before the padding, so the green rounded top
 * also fills the 10dp horizontal inset.
 */
@Composable
private fun ViewHideBalanceButton(isExpanded: Boolean, onClick: () -> Unit) {
    // Make the complete row clickable
    Row(
        modifier = Modifier
            .background(
                colorResource(ColorIds.color_highlight_green),
                RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp)
            )
            .padding(horizontal = 10.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = if (isExpanded) stringResource(StringResourceIds.hide_balances) else stringResource(StringResourceIds.view_balances),
            style = TextStyle(
                fontSize = 10.sp,
                color = color_dark_blue,
                fontFamily = atomVisCfBoldFontFamily,
                fontWeight = FontWeight(700),
            )
        )
        // A single down-arrow drawable serves both states. Rotating it 180 degrees when expanded
        // makes it point up.
        Icon(
            painter = painterResource(DrawableResources.ic_arrow_down_black_24),
            contentDescription = "image description",
            modifier = Modifier.size(16.dp).graphicsLayer {
                rotationZ =
                    if (isExpanded) 180f else 0f
            },
            tint = color_dark_blue,
        )

    }
}

/**
 * The type value is passed unchanged to every item. isLoyalty picks both the link label and its
 * destination. isEmpty only matters when modal is null or empty, where it suppresses the no-data
 * message.
 */
@Composable
fun GetPackList(
    type: String? = null,
    modal: List<PacksPieList?>?,
    isLoyalty: Boolean = false,
    modifier: Modifier = Modifier,
    isEmpty: Boolean = false,
) {
    // The caller's modifier is chained first through then, so its constraints apply before the
    // 16dp horizontal padding added here.
    Column(
        modifier = Modifier
            .then(modifier)
            .padding(horizontal = 16.dp)
    ) {

        // Null entries in the list still produce a row, because GetPackItem accepts a null pack
        // and falls back to placeholders such as "---".
        modal?.forEach { it ->
            GetPackItem(type = type, modal = it)
        }

        // The navigator can be null, so each openUri call below uses a null-checked call and a tap
        // then does nothing.
        val navigator = deepLinkNavigator(false)

        if (modal != null && modal.isNotEmpty()) {
            Row {
                // The 23% spacer matches the amount column width that GetPackItem uses, so the
                // link lines up under the pack titles.
                Spacer(modifier = Modifier.fillMaxWidth(0.23f))

                val text = if (isLoyalty) stringResource(StringResourceIds.view_all_points) else stringResource(
                    StringResourceIds.view_all_balances
                )

                // The explicit textAlign argument takes precedence over the Center value inside
                // the style, so the link is drawn start-aligned.
                Text(
                    text = text,
                    style = TextStyle(
                        fontSize = 14.sp,
                        color = color_pure_white,
                        fontFamily = atomVisCfRegularFontFamily,
                        fontWeight = FontWeight(500),
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                    ),
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                        .clickable {
                            // Loyalty opens the bare relative "loyalty" URI. Every other case
                            // builds an https URI from the fixed authority and a single
                            // all-balance path segment.
                            if (isLoyalty) {
                                navigator?.openUri(
                                    "loyalty".toUri()
                                )
                            } else {
                                val uri = Uri.Builder()
                                    .scheme("https")
                                    .authority("store.example")
                                    .apply {
                                        appendPath("all-balance")
                                    }
                                    .build()
                                navigator?.openUri(
                                    uri,
                                )
                            }
                        }

                )
            }
        } else {
            // This branch is reached only for a null or empty list. With isEmpty true, nothing at
            // all is drawn below the (empty) list.
            if (!isEmpty) {
                Text(
                    text = stringResource(id = StringResourceIds.str_no_data_found),
                    style = atomVisCfBoldTextStyle.copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        color = color_pure_white
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                )
            }
        }
    }
}

/**
 * For type "ratecutter", the amount column becomes a blank spacer of the same width, and the
 * expiry line uses expireAt instead of expireAtV2. The two pills at the end are independent of
 * each other, and either, both or neither may appear.
 */
@Composable
fun GetPackItem(type: String? = null, modal: PacksPieList? = null) {
    Row(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth()
    ) {
        if (type == "ratecutter") {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(0.23f)
                    .padding(end = 12.dp)
            )
        } else {
            // The amount is chosen in this order: the formatted convertRemainingAmount, then the
            // raw remainingAmount, then "---".
            val text = modal?.convertRemainingAmount?.let { AndroidUtils.formatNumber(it) } ?: modal?.remainingAmount ?: "---"

            // For a "points" unit (case-insensitive), a line break goes before the unit. For
            // example, remainingAmount 1200 with no convertRemainingAmount, unit "Points" and no
            // remainingUnit gives "1200 \nPoints".
            val tymli = if (modal?.unit?.lowercase() == "points") "\n" else ""

            // remainingUnit is preferred over unit when both are present.
            val remainingUnit = modal?.remainingUnit ?: modal?.unit

            val finalText = "$text $tymli$remainingUnit"

            Text(
                text = finalText,
                style = TextStyle(
                    fontSize = 16.sp,
                    color = color_pure_white,
                    fontFamily = atomVisCfBoldFontFamily,
                    fontWeight = FontWeight(700)
                ),
                modifier = Modifier
                    .fillMaxWidth(0.23f)
                    .padding(end = 12.dp),
            )
        }
        Column(
            modifier = Modifier.weight(1f),
        ) {

            Text(
                text = modal?.title.toString(),
                color = color_pure_white,
                style = atomVisCfBoldTextStyle.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W700,
                ),
                modifier = Modifier.padding(end = 8.dp)
            )

            val expiryText = StringBuilder()

            if (type == "ratecutter") {
                expiryText.append(modal?.expireAt)
            } else {
                // This test uses remainingUnit only, while the amount column above tests unit. A
                // pack whose points marker sits only in unit therefore gets no amount prefix here.
                val remainingUnit = modal?.remainingUnit?.lowercase()
                // Points packs show the formatted amount in front of the expiry date
                val remainingAmount = if (remainingUnit == "points") (modal?.convertRemainingAmount ?: modal?.remainingAmount?.toDouble())?.let { AndroidUtils.formatDecimal(it) } ?: "---" else ""

                // An empty remainingAmount means the pack is not points, so only the expiry date
                // is shown. Otherwise the formatted amount, a space and expireAtV2 are shown, e.g.
                // formatDecimal(1500.0) followed by " " and the date.
                if (remainingAmount.isEmpty()) expiryText.append(modal?.expireAtV2)
                else {
                    expiryText.append(remainingAmount)
                    expiryText.append(" ")
                    expiryText.append(modal?.expireAtV2)
                }
            }

            // When isShalSubooExpired is 1, the expiry line switches to a 13sp demi-bold pink
            // style. Every other value, including null, keeps 14sp medium white.
            Text(
                text = expiryText.toString(),
                modifier = Modifier.padding(top = 2.dp),
                style = if (modal?.isShalSubooExpired?.toInt() == 1) atomVisCfDemiBoldTextStyle.copy(fontSize = 13.sp, fontWeight = FontWeight.W600, lineHeight = 18.sp) else atomVisCfMediumTextStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.W500),
                color = if (modal?.isShalSubooExpired?.toInt() == 1) color_simple_pink else color_pure_white,
            )
        }

        // The non-null check on modal lets the click lambda below use its fields directly through
        // a smart cast. The pill is shown only when isTransferAble is exactly 1.
        if (modal != null && modal.isTransferAble?.toInt() == 1) {
            val navigator = deepLinkNavigator(false)

            // clip comes before clickable and background, so both the ripple and the blue fill
            // stay inside the 30dp pill shape. The padding comes last and only insets the content.
            Row(
                modifier = Modifier
                    .offset(y = (-2).dp)
                    .wrapContentWidth()
                    .clip(RoundedCornerShape(30.dp))
                    .clickable {
                        // The same values are sent twice: as typed Bundle extras and as string
                        // query parameters. remainingAmount and accountType are skipped when null,
                        // while unit and type are always put into the bundle.
                        val bundle = Bundle().apply {
                            modal.remainingAmount?.let { putInt("remainingAmount", it) }
                            putString("unit", modal.unit)
                            putString("type", type)
                            modal.accountType?.let { putInt("accountType", it) }
                        }
                        val uri = Uri.Builder()
                            .scheme("https")
                            .authority("store.example")
                            .apply {
                                appendPath("sub_shr")
                                appendQueryParameter("type", type)
                                modal.remainingAmount?.let { appendQueryParameter("remainingAmount", it.toString()) }
                                modal.unit?.let { appendQueryParameter("unit", it) }
                                modal.accountType?.let { appendQueryParameter("accountType", it.toString()) }
                            }
                            .build()
                        navigator?.handleUriWithContainer(uri, ResourceIds.container, bundle)
                    }
                    .background(color_social_blue)
                    .padding(horizontal = 10.dp, vertical = 6.5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = DrawableResources.ic_pack_data),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .padding(end = 4.dp, bottom = 1.dp),
                    colorFilter = ColorFilter.tint(color_pure_white)
                )

                // The label match is case-sensitive: "voice", "data" and uppercase "POINTS" each
                // get a label, and any other type gets an empty label. The text shrinks from 14sp
                // down to 6sp to fit on one line.
                AutoResizeText(
                    when (type) {
                        "voice" -> stringResource(id = StringResourceIds.dashboard_voice_transfer)
                        "data" -> stringResource(id = StringResourceIds.dashboard_data_transfer)
                        "POINTS" -> stringResource(id = StringResourceIds.dashboard_point_transfer)
                        else -> ""
                    },
                    FontSizeRange(6.sp, 14.sp),
                    color = color_pure_white,
                    maxLines = 1,
                    style = atomVisCfMediumFontWeight600TextStyle,
                )
            }

        }

        // The buy-again pill shows only when buyAgain is exactly 1. It is drawn after the transfer
        // pill, in the same row.
        if (modal != null && modal.buyAgain?.toInt() == 1) {
            val navigator = deepLinkNavigator(false)
            // Unlike the transfer pill, this one carries weight(1f). It therefore shares the row's
            // leftover width with the title column instead of wrapping its label.
            Row(
                modifier = Modifier
                    .offset(y = (-2).dp)
                    .wrapContentWidth()
                    .clip(RoundedCornerShape(30.dp))
                    .clickable {
                        // Only type "voice" opens the voice URI. Every other type, "POINTS"
                        // included, opens the data URI.
                        navigator?.openUri(
                            (if (type == "voice") "voice" else "data").toUri()
                        )
                    }
                    .background(
                        if (modal.isShalSubooExpired?.toInt() == 1) color_simple_pink else color_social_blue
                    )
                    .weight(1f)
                    .padding(horizontal = 10.dp, vertical = 6.5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Expired packs drop the icon and use a pink background with sweet-pink text.
                // Packs that are not expired use a blue background, a white icon and white text.
                if (modal.isShalSubooExpired?.toInt() != 1) {
                    Image(
                        painter = painterResource(id = DrawableResources.ic_pack_data),
                        contentDescription = "",
                        modifier = Modifier
                            .size(16.dp)
                            .padding(end = 4.dp, bottom = 1.dp),
                        colorFilter = ColorFilter.tint(color_pure_white)
                    )
                }

                // Only type "data" gets the data label. Every other type gets the talkie label.
                AutoResizeText(
                    stringResource(id = if (type == "data") StringResourceIds.buy_data_suboo else StringResourceIds.buy_talkie_suboo),
                    FontSizeRange(6.sp, 14.sp),
                    color = if (modal.isShalSubooExpired?.toInt() == 1) color_sweet_pink else color_pure_white,
                    maxLines = 1,
                    style = atomVisCfMediumFontWeight600TextStyle,
                )
            }
        }

    }
}

/**
 * The view model is obtained only when the current activity is a ComponentActivity, and it is then
 * scoped to that activity's store. Otherwise balance and dashboard stay null, and
 * rememberBalanceCardList receives null inputs.
 */
@Composable
fun HomeHeaderCard(deviceNumber: String?, updateSelection: (String?) -> Unit, modifier: Modifier = Modifier) {
    val dashboardViewModel: DashboardViewModel? = currentActivity()?.let { activity ->
        if (activity is ComponentActivity) viewModel<DashboardViewModel>(viewModelStoreOwner = activity) else null
    }
    // collectAsStateWithLifecycle gathers values only while the lifecycle is at least STARTED. It
    // returns the flow's current value at composition.
    val balance = dashboardViewModel?.getUserState()?.collectAsStateWithLifecycle()
    // Background gradient
    val bgGradientColor = Brush.horizontalGradient(
        listOf(
            color_social_blue,
            color_dark_blue
        )
    )

    // Called with its default argument, while the pack composables pass false.
    val navigator = deepLinkNavigator()
    val dashboard = dashboardViewModel?.getDashboardFlow()?.collectAsStateWithLifecycle()
    // Main Content
    val balanceData = rememberBalanceCardList(
        navigator = navigator,
        attributeData = balance?.value?.data?.attribute,
        starData = dashboard?.value?.starInfo,
        updateSelection = updateSelection,
    )
    // Held with remember rather than rememberSaveable, so the card returns to collapsed when the
    // activity is recreated.
    var isExpanded by remember { mutableStateOf(false) }

    Box(
        modifier = modifier.background(bgGradientColor)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
            ) {

                WelcomeSection()
                Spacer(modifier = Modifier.height(14.dp))
                // Main Balance
                MainBalanceSection(
                    modifier = Modifier
                        .padding(bottom = 8.dp),
                )
                KyoThoneTopUpSection(
                    modifier = Modifier
                        .padding(bottom = 8.dp),
                )
            }
            // The details need a non-null user state. The toggle button below only needs a
            // non-empty balanceData list, so the two conditions are checked separately.
            if (balance?.value != null) {
                // AnimatedVisibility animates the details in and out whenever isExpanded changes.
                AnimatedVisibility(visible = isExpanded) {
                    DetailsBalanceSection(deviceNumber, balanceData)
                }
            }
            if (balanceData.isNotEmpty()) {
                // The lambda flips the local flag, which recomposes both the button's arrow and
                // the AnimatedVisibility above.
                ViewHideBalanceButton(isExpanded, { isExpanded = !isExpanded })
            }
        }

    }

}
