/*
 * Shows a daily lucky chance dialog driven by two flows from UnitedGameViewModel: a Boolean flow
 * decides whether the dialog appears, and a CouponData flow supplies a theme number that picks the
 * background art. Both flows are collected with collectAsStateWithLifecycle, so the popup
 * recomposes when either one emits. Tapping outside the dialog and tapping the button both run
 * DismissAction, which calls syncGame on the model. The dialog itself stays up until the Boolean
 * flow reports true.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.color_sweet_pink
import mm.cws.telenor.app.game.united.UnitedGameViewModel
import mm.cws.telenor.app.game.united.data.model.CouponData

@Composable
fun DailyLuckyChancePopup(
    modifier: Modifier = Modifier,
    model: UnitedGameViewModel = hiltViewModel(),
) {
    // The popup does not close on its own; it goes away only when this flow turns true.
    val showPopup = model.getOffers().collectAsStateWithLifecycle()
    val couponData = model.getCurrentGame().collectAsStateWithLifecycle()

    // The dialog is shown while the flag is false
    if (!showPopup.readFlag()) {
        Dialog(
            onDismissRequest = DismissAction(model)
        ) {
            // A null CouponData gives a null themeType, which falls through to the default blue
            // background below.
            val themeType = couponData.extractCouponData()?.themeType
            DailyLuckyChanceContent(
                modifier = modifier,
                themeType = themeType,
                onClick = DismissAction(model),
            )
        }
    }
}

/**
 * Unwraps the State so the collected Boolean can be read with a plain call.
 */
private fun State<Boolean>.readFlag() = value

private fun State<CouponData?>.extractCouponData() = value

@Composable
private fun DailyLuckyChanceContent(
    modifier: Modifier = Modifier,
    themeType: Int? = null,
    onClick: () -> Unit = NoOpAction,
) {
    // Holds the measured pixel height of the background image. On the first frame it is 0, so the
    // Column has zero height until the image is laid out and this value triggers a recomposition.
    var contentHeight by remember { mutableIntStateOf(0) }

    // Maps the theme number to art: 2 picks the light background, 3 the thin one, and any other
    // value, including null, gives the blue one.
    val bgResId = when (themeType) {
        2 -> DrawableResources.ic_united_popup_bg_light_daily
        3 -> DrawableResources.ic_united_popup_bg_thin_daily
        else -> DrawableResources.ic_united_popup_bg_blue
    }

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Background image
        Image(
            painter = painterResource(bgResId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 50.dp)
                .onGloballyPositioned { coordinates ->
                    contentHeight = coordinates.size.height
                },
            contentScale = ContentScale.FillWidth
        )

        // Content overlay
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(with(LocalDensity.current) { contentHeight.toDp() })
                .padding(horizontal = 16.dp)
                .align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                modifier = Modifier,
                painter = painterResource(DrawableResources.ic_united_daily_popup_cat),
                contentDescription = null
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(StringResourceIds.congratulations),
                style = TextStyle(
                    color = color_sweet_pink,
                    fontSize = 25.sp,
                    fontFamily = atomVisCfExtraBoldFontFamily,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center
                )
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(StringResourceIds.tu_you_got_one_daily_lucky_chance_msg),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontFamily = atomVisCfDemiBold,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            )

            // This button and onDismissRequest share the same action, so both end in
            // model.syncGame().
            Image(
                painter = painterResource(DrawableResources.ic_united_button_lets_go),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = onClick)
            )
        }
    }
}
