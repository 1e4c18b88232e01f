/*
 * Builds a top bar from an optional CouponData, with a back arrow, a life counter with a plus
 * button and an optional special-campaign counter on one side, and a profile badge and a settings
 * icon on the other. Every tap becomes a destination object passed to onNavigate. The back arrow
 * first reports TopBarAction.BACK to onBackAction. Missing data shows zero counts, an empty name
 * and no special section. LifeSection draws a gradient count pill with its icon layered over the
 * pill's start, and SpecialLifeSection reuses it with a different icon and an optional caption
 * below.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.AutoResizeText
import mm.cws.telenor.app.composeCommon.FontSizeRange
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_green
import mm.cws.telenor.app.composeCommon.color_light_green
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGamePackPurchase
import mm.cws.telenor.app.game.united.UnitedGameProfile
import mm.cws.telenor.app.game.united.UnitedGameSettings
import mm.cws.telenor.app.game.united.data.model.CouponData

/**
 * Every parameter has a default, so a bare call renders 0 lives and an empty name, and any tap
 * does nothing.
 */
@Composable
fun LandingTopBar(
    data: CouponData? = null,
    modifier: Modifier = Modifier,
    back: NavigateBack = NavigateBack(),
    onNavigate: (Any) -> Unit = IgnoreAnyLambda,
    onBackAction: (TopBarAction) -> Unit = IgnoreBackLambda
) {
    // Each value falls back separately, so a null data, a null profile or a null name gives 0 or
    // an empty string instead of failing.
    val couponCount = data?.couponCount ?: 0
    val specialCouponCount = data?.specialCouponCount ?: 0
    val name = data?.profile?.name ?: ""

    // SpaceBetween and the weighted Spacer below keep the back and lives group at the start and
    // the profile and settings group at the end.
    Row(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.drawable.ic_united_back),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .padding(top = 8.dp)
                    .clickable {
                        // BACK is reported before the navigation call, so onBackAction always runs
                        // ahead of onNavigate on a back tap.
                        onBackAction(TopBarAction.BACK)
                        onNavigate(back)
                    },
                contentScale = ContentScale.Fit
            )
            // The regular and the special counters both send the same UnitedGamePackPurchase
            // destination.
            LifeSection(
                count = couponCount,
                modifier = Modifier.padding(top = 4.dp),
                onClick = { onNavigate(UnitedGamePackPurchase) }
            )
            // The special counter appears only when data exists and its flag is true; the null
            // check also smart-casts data for the field reads inside.
            if (data != null && data.isSpecialCampaignEnable) {
                SpecialLifeSection(
                    count = specialCouponCount,
                    text = data.specialCampaignLeftDays,
                    modifier = Modifier.padding(top = 4.dp),
                    onClick = { onNavigate(UnitedGamePackPurchase) }
                )
            }
        }
        Spacer(Modifier.weight(1f))
        Row(
            modifier = Modifier.padding(start = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // ProfileSection is a RowScope extension, so it must stay inside a Row; its weight
            // applies to this inner Row.
            ProfileSection(
                name = name,
                onClick = { onNavigate(UnitedGameProfile) }
            )
            Image(
                painter = painterResource(R.drawable.ic_united_settings),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .padding(top = 8.dp)
                    .clickable { onNavigate(UnitedGameSettings) },
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * The icon parameter lets SpecialLifeSection reuse this layout with its own heart image.
 */
@Composable
private fun LifeSection(
    count: Int,
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_united_heart,
    onClick: () -> Unit = EmptyAction
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The heart icon is drawn over the start of the count pill
        Box(modifier = Modifier.padding(top = 2.dp)) {
            // The start padding of 16 dp shifts the pill right, so the 32 dp wide icon covers only
            // its first 16 dp. Because background comes after padding, the gradient fills only the
            // 26 dp tall pill and not the padded margin.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp)
                    .height(26.dp)
                    .background(Brush.horizontalGradient(listOf(color_light_green, color_green)))
                    .widthIn(min = 16.dp)
            ) {
                // This 16 dp gap matches the part of the pill under the icon (icon 0–32 dp, pill
                // from 16 dp), which keeps the count clear of the icon.
                Spacer(Modifier.size(16.dp))
                AutoResizeText(
                    count.toString(),
                    FontSizeRange(9.sp, 18.sp),
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 8.dp),
                    Color.White,
                    fontFamily = atomVisCfExtraBoldFontFamily,
                    textAlign = TextAlign.End
                )
            }
            // Declared after the pill, so the Box draws it on top. requiredSize holds it at 32×30
            // dp whatever the parent constraints are.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.requiredSize(32.dp, 30.dp),
                contentScale = ContentScale.Fit
            )
        }
        // Only this plus image takes clicks in the section; the counter pill itself is not
        // clickable.
        Image(
            painter = painterResource(R.drawable.ic_united_plus),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onClick)
                .requiredSize(34.dp, 38.dp),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * weight(1f, false) lets the badge shrink to leave room for its siblings without forcing it to
 * fill leftover width. The fixed 50 dp height stacks the avatar at the top and the name pill at
 * the bottom.
 */
@Composable
private fun RowScope.ProfileSection(name: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .weight(1f, false)
            .height(50.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // drawBehind comes before padding, so the circle covers the image plus its 4 dp padding
        // and shows as a ring about 4 dp wide around the picture.
        Image(
            painter = painterResource(R.drawable.ic_united_profile_cat),
            contentDescription = null,
            modifier = Modifier
                .drawBehind(DrawBehindFillLambda)
                .padding(4.dp)
                .align(Alignment.TopCenter)
        )
        // As with the avatar, the rounded rectangle is drawn before the 8 dp and 4 dp padding, so
        // it frames the text with that margin, and it is at least 48 dp wide. Long names are kept
        // to one ellipsised line.
        AutoResizeText(
            name,
            FontSizeRange(8.sp, 12.sp),
            Modifier
                .widthIn(min = 48.dp)
                .drawBehind(DrawBehindBorderLambda)
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .align(Alignment.BottomCenter),
            color_deep_blue,
            fontFamily = atomVisCfMediumFontFamily,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle.Default
        )
    }
}

/**
 * Stacks a LifeSection using the special heart icon above an optional caption, both centred
 * horizontally.
 */
@Composable
private fun SpecialLifeSection(
    count: Int,
    text: String?,
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_united_heart_special,
    onClick: () -> Unit = EmptyActionTwo
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LifeSection(
            count = count,
            icon = icon,
            onClick = onClick
        )
        // When text is null the caption is left out and only the counter shows. LandingTopBar
        // passes specialCampaignLeftDays here.
        if (text != null) {
            // FontWeight(500) is the standard medium weight. Colour, font and alignment all go
            // through style, not through separate arguments.
            AutoResizeText(
                text,
                FontSizeRange(6.sp, 12.sp),
                maxLines = 1,
                style = TextStyle(
                    color = Color.White,
                    fontWeight = FontWeight(500),
                    fontFamily = atomVisCfMediumFontFamily,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
