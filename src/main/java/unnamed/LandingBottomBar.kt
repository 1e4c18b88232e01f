/*
 * Draws a dark green bottom bar of three equal-width buttons for tickets and prizes, history and
 * shop, each an icon above a one-line label. No button handles its own tap: each passes a distinct
 * object (UnitedGameTicketPrize, UnitedGameHistory or UnitedGameShop) to the single onClick the
 * caller supplies, and the caller tells them apart. Only the tickets button gets a count, read
 * from the optional CouponData, and that count appears as a pink badge beside its icon.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AutoResizeText
import mm.cws.telenor.app.composeCommon.FontSizeRange
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.color_sweet_pink
import mm.cws.telenor.app.game.united.UnitedGameHistory
import mm.cws.telenor.app.game.united.UnitedGameShop
import mm.cws.telenor.app.game.united.UnitedGameTicketPrize
import mm.cws.telenor.app.game.united.data.model.CouponData

/**
 * onClick takes Any, so a caller must check which of the three objects it received. Its default
 * does nothing.
 */
@Composable
fun LandingBottomBar(
    modifier: Modifier = Modifier,
    data :CouponData? = null,
    onClick: (Any) -> Unit = fun(it: Any) {}
) {
    // Every child has weight 1f, so the three buttons split the width into equal thirds. This
    // leaves SpaceAround no free space to hand out.
    Row(
        modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(color = Color(0xFF194C03))
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // ticketCount is null when data is null, and null hides the badge. The history and shop
        // buttons never pass a count, so they never show one.
        LandingBottomButton(
            R.drawable.ic_united_prizes,
            R.string.tickets_n_prizes,
            Modifier.weight(1f),
            data?.ticketCount,
            {
                onClick(UnitedGameTicketPrize)
            }
        )
        LandingBottomButton(
            R.drawable.ic_united_history, R.string.history, Modifier.weight(1f),
            onClick = {
                onClick(UnitedGameHistory)
            }
        )
        LandingBottomButton(R.drawable.ic_united_shop, R.string.label_shop, Modifier.weight(1f),
            onClick = {
                onClick(UnitedGameShop)
            })
    }
}

/**
 * The clickable modifier sits on the whole column, so a tap anywhere on the icon, badge or label
 * fires onClick.
 */
@Composable
private fun LandingBottomButton(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
    ticketCount: Int? = null,
    onClick: () -> Unit = {}
) {
    Column(
        modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Negative spacing lets the ticket badge overlap the icon
        Row(
            horizontalArrangement = Arrangement.spacedBy(-10.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(id = iconRes), contentDescription = null,
                modifier = Modifier.height(32.dp), contentScale = ContentScale.FillHeight)
            // Only null hides the badge. A count of zero still shows a badge reading "0".
            if(ticketCount!=null) {
                // The height is fixed at 26dp and the width is at least 26dp, so a one-digit count
                // sits in a circle. A longer count such as "123" widens the box past 26dp, and the
                // circle clip turns it into a pill with rounded ends.
                Box(
                    Modifier
                        .height(26.dp)
                        .widthIn(min = 26.dp)
                        .clip(CircleShape)
                        .background(color_sweet_pink)
                        .padding(horizontal = 6.dp)
                ) {
                    Text(
                        text = ticketCount.toString(),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 13.sp,
                        fontFamily = atomVisCfDemiBold
                    )
                }

            }
        }
        // The label is given a size range of 9 to 14 sp and limited to one line.
        AutoResizeText(
            text = stringResource(textRes),
            fontSizeRange = FontSizeRange(
                min = 9.sp,
                max = 14.sp
            ),
            color = Color.White,
            fontFamily = atomVisCfDemiBold,
            maxLines = 1,
        )
    }
}
