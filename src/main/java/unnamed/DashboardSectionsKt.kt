/*
 * Compose building blocks for the home dashboard. There is a placeholder shown while sections
 * load, a notice card and a promo-pack row built from a server Section, a buy-now prompt and a
 * plain image. The section composables get their link handler from deepLinkNavigator and send taps
 * to it. None of them keep state of their own beyond the promo row's scroll position.
 */
package unnamed

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pure_black
import mm.cws.telenor.app.composeCommon.color_pure_white
import mm.cws.telenor.app.composeCommon.color_sweet_blue
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.mvp.model.dashboardv2.Section
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData

/**
 * Stands in for the home's sections while they load: a balance panel and two rows of cards.
 */
@Composable
fun LoadingShimmer() {
    // The placeholder is one 180dp-tall full-width box, then 2 rows of 3 boxes of 96dp each: 7
    // boxes in all, 12dp apart.
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ShimmerBox(modifier = Modifier.fillMaxWidth().height(180.dp))
        repeat(2) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                repeat(3) { ShimmerBox(modifier = Modifier.width(96.dp).height(96.dp)) }
            }
        }
    }
}

/**
 * The server's notice for users of the special app (specialAppChurnInfo section): its title and
 * each item of its cards, an item opening its link.
 */
@Composable
fun SpecialAppChurnInfoCard(modifier: Modifier, section: Section) {
    // The navigator is used with ?., so a tap does nothing when deepLinkNavigator yields none.
    val navigator = deepLinkNavigator()
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(color_sweet_blue, RoundedCornerShape(8.dp))
            .padding(16.dp)
    ) {
        section.title?.let {
            Text(text = it, style = TextStyle(color = color_deep_blue, fontSize = 16.sp, fontWeight = FontWeight.Bold))
        }
        // Skips null cards and cards without data, then lists every remaining item in order. For
        // example, cards holding 2 and 1 items give 3 lines. An item without a title shows an
        // empty line, and one without a link ignores taps.
        section.cards.orEmpty().filterNotNull().flatMap { it.data.orEmpty() }.forEach { item ->
            Text(
                text = item.title.orEmpty(),
                style = TextStyle(color = color_pure_black, fontSize = 14.sp),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable { item.link?.let { link -> navigator?.openLink(link) } }
            )
        }
    }
}

/**
 * The promotion packs of the user's balance (myFavourite.promoPacks) under the section's title;
 * a pack opens the shop.
 */
@Composable
fun PromoPacksSection(modifier: Modifier, section: Section, promoPacks: List<PackData?>) {
    val navigator = deepLinkNavigator()
    Column(modifier = modifier.fillMaxWidth()) {
        // A section without its own title falls back to the promo_packs string.
        Text(
            text = section.title ?: stringResource(R.string.promo_packs),
            style = TextStyle(color = color_deep_blue, fontSize = 16.sp, fontWeight = FontWeight.Bold),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // horizontalScroll comes before padding, so the 16dp side padding scrolls with the cards
        // instead of staying fixed at the edges.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Null entries in promoPacks are dropped rather than drawn as blank cards.
            promoPacks.filterNotNull().forEach { pack ->
                Column(
                    modifier = Modifier
                        .width(140.dp)
                        .background(color_pure_white, RoundedCornerShape(8.dp))
                        .clickable {
                            // Every pack card opens the same shop link, with pop2home=false,
                            // whichever pack is tapped; the pack itself is not passed on.
                            navigator?.handleUri(
                                Uri.Builder().scheme("https").authority("links.example")
                                    .appendPath("shop")
                                    .appendQueryParameter("pop2home", "false")
                                    .build()
                            )
                        }
                        .padding(12.dp)
                ) {
                    Text(text = pack.offerName.orEmpty(), style = TextStyle(color = color_pure_black, fontSize = 14.sp, fontWeight = FontWeight.Bold))
                    // Joins the formatted price and the currency with a space and leaves out
                    // whichever is null. A price with a currency gives "<formatted price>
                    // <currency>", a pack with neither gives an empty line, and a price alone
                    // shows without a unit.
                    Text(
                        text = listOfNotNull(pack.offerPrice?.let { AndroidUtils.formatDecimal(it) }, pack.offerCurrency).joinToString(" "),
                        style = TextStyle(color = color_deep_blue, fontSize = 14.sp)
                    )
                    // The validity line appears only when the pack has one, so cards can differ in
                    // height.
                    pack.offerValidityText?.let { Text(text = it, style = TextStyle(color = color_pure_black, fontSize = 12.sp)) }
                }
            }
        }
    }
}

/**
 * Shown to a user without packs (or, postpaid, without plan benefits): a prompt to buy one.
 */
@Composable
fun BuyNowCard(modifier: Modifier, onClick: () -> Unit) {
    // The whole row is the tap target, so both texts run the same onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color_sweet_blue, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the message take all the free width, which pushes the buy-now label to
        // the right end.
        Text(
            text = stringResource(R.string.no_active_packs_buy_now),
            style = TextStyle(color = color_deep_blue, fontSize = 14.sp),
            modifier = Modifier.weight(1f)
        )
        Text(
            text = stringResource(R.string.buy_now),
            style = TextStyle(color = color_deep_blue, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * An image resource (the spin-win wheel) drawn at the modifier's size.
 */
@Composable
fun AnimatedImage(@DrawableRes resId: Int, contentDescription: String?, modifier: Modifier) {
    // Size and placement come entirely from the caller's modifier; the drawable is loaded through
    // painterResource.
    Image(painter = painterResource(id = resId), contentDescription = contentDescription, modifier = modifier)
}
