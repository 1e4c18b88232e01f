/*
 * Draws a rounded promo card with a centred message and a small pink arrow button, or nothing at
 * all when enabled is false. Only the arrow responds to taps; onClick defaults to a no-op, so a
 * caller that passes none gets a button that does nothing. The caller's modifier shapes only the
 * outer card, while inner parts use fresh modifiers so outside sizing or padding does not leak
 * into them.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle

@Composable
fun PointDashboardBuyPackCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // Nothing is drawn unless enabled
    if (enabled) {
        // The outer card takes the caller's modifier; its corners are 8dp, half the arrow card's
        // 16dp.
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            backgroundColor = colorResource(R.color.pale_breeze_blue),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(
                        R.string.buy_more_packs_and_earn_more_points
                    ),
                    color = colorResource(R.color.deep_blue),
                    style = atomVisCfMediumTextStyle,
                    fontSize = 13.sp
                )

                // The start padding comes before clickable and the card's own background, so the
                // 8dp gap separates the arrow from the text without taking taps.
                Card(
                    modifier = Modifier
                        .height(25.dp)
                        .padding(start = 8.dp)
                        .clickable { onClick() },
                    backgroundColor = colorResource(R.color.colorSweetPink),
                    shape = RoundedCornerShape(16.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowForward,
                        contentDescription = null
                    )
                }
            }
        }
    }
}
