/*
 * Compose pieces of a pack popup: a purchase card, a page-dot indicator, and the mapping from a
 * Purchase to its confirm data. unwrapPurchase marks special lives and carries a type only for
 * OfferType purchases. PurchaseItem shows one Purchase and passes taps to its caller.
 * PagerIndicator reads its PagerState's page count and current page.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.game.united.UnitedPackPurchaseConfirm
import mm.cws.telenor.app.game.united.data.model.OfferType
import mm.cws.telenor.app.game.united.data.model.Purchase
import mm.cws.telenor.app.game.united.data.model.SpecialLife

/** The confirm route of a pack popup's purchase: a special life is bought as special, any other pack as a game pack. */
fun Purchase.unwrapPurchase() = UnitedPackPurchaseConfirm(
    isSpecial = this is SpecialLife,
    type = (this as? OfferType)?.type,
    desc = desc,
    offerId = offerId,
    title = title,
    chances = chances,
    price = price,
)

/** One pack of the pack popup's grid: its title, its lucky chances and its price; a tap buys it. */
@Composable
fun PurchaseItem(purchase: Purchase, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // The modifier order is background, clickable, then padding, so the rounded blue fill and the
    // tap area both cover the padding, and only the content is inset.
    Column(
        modifier
            .background(color_social_blue, RoundedCornerShape(14.dp))
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null title shows as an empty string.
        Text(purchase.title ?: "", color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center, style = atomVisCfExtraBoldTextStyle)
        PackLifeCounter(purchase.chances)
        Text(formatKyats(purchase.price), color = Color.White, fontSize = 12.sp, textAlign = TextAlign.Center, style = atomVisCfExtraBoldTextStyle)
    }
}

/** A dot a page under a pager, the current page's in [color]. */
@Composable
fun PagerIndicator(pagerState: PagerState, color: Color, modifier: Modifier = Modifier) {
    // With fewer than two pages, nothing is drawn; for example, a pageCount of 1 returns here.
    if (pagerState.pageCount < 2) return
    // spacedBy with center alignment puts 6 dp between dots and centers the group across the full
    // width.
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally)) {
        // One dot is drawn per page. With pageCount 3 and currentPage 1, the second dot is drawn
        // in full color and the other two are faded.
        repeat(pagerState.pageCount) {
            // copy(alpha = 0.3f) keeps the same color at 30 percent opacity, so the current dot
            // stands out without a second color.
            Box(Modifier.size(8.dp).background(if (it == pagerState.currentPage) color else color.copy(alpha = 0.3f), CircleShape))
        }
    }
}
