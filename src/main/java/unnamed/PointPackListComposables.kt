/*
 * Draws a horizontal strip of point-pack cards, shown only when the dashboard has at least one
 * pack. A header with a view-all action sits above a LazyRow. Each card shows the pack's title and
 * description beside a logo, then its formatted price next to a buy button. User taps leave
 * through the two callbacks: onViewAllClick from the header, and onAtomRewardsClick with the
 * tapped RewardsItem.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfRegularFont700WeightTextStyle
import mm.cws.telenor.app.point_system.data.model.PointDashboard
import mm.cws.telenor.app.point_system.data.model.RewardsItem
import mm.cws.telenor.app.point_system.data.model.getFormattedPriceText

/**
 * Emits nothing at all when pointPacks is null or empty, so no title or empty row appears then;
 * modifier applies only to the outer column.
 */
@Composable
fun PointPackListView(modifier: Modifier, dashboardData: PointDashboard, onViewAllClick: () -> Unit = {}, onAtomRewardsClick: (RewardsItem) -> Unit) {

    if (!dashboardData.pointPacks.isNullOrEmpty()) {

        Column(modifier = modifier) {

            CardListViewTitle(Modifier.fillMaxWidth().padding(horizontal = 16.dp), stringResource(id = StringResourceIds.buy_point_packs), true, onClick = onViewAllClick)

            // contentPadding keeps the 16dp gutters inside the scrollable area, so cards scroll
            // out to the screen edge while the first and last cards rest 16dp in.
            LazyRow(
                    modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                // Each card is 170dp wide; the aspect ratio sets its height to about 148.5dp (170
                // / 1.1448276). A null list falls back to an empty one.
                items(dashboardData?.pointPacks ?: emptyList()) { item ->
                    Card(modifier = Modifier.width(170.dp).aspectRatio(1.1448276f), elevation = 3.dp) {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            // Weights 1.5 and 1.0 split the card's height 60/40: of roughly
                            // 148.5dp, the coloured upper row gets about 89dp and the price row
                            // about 59dp.
                            Row(
                                    modifier = Modifier.fillMaxSize().weight(1.5f)
                                            .background(colorResource(id = ColorIds.pale_breeze_blue))
                            ) {
                                // The logo fills the row's height, and its width follows from the
                                // 0.88 ratio; the text column then takes the rest of the row
                                // through its weight.
                                Image(painter = painterResource(id = DrawableResources.logo_half), contentDescription = null, modifier = Modifier.aspectRatio(0.88f).fillMaxHeight(), contentScale = ContentScale.FillHeight)
                                Column(modifier = Modifier.weight(1.0f).padding(vertical = 4.dp).padding(end = 16.dp).fillMaxSize(), verticalArrangement = Arrangement.Center) {
                                    // Title and description show empty text when null, and are
                                    // right-aligned against the 16dp end padding.
                                    Text(text = item.title ?: "", modifier = Modifier.fillMaxWidth(), fontSize = 14.sp, textAlign = TextAlign.Right, style = atomVisCfExtraBoldTextStyle.copy(color = colorResource(id = ColorIds.deep_blue)))

                                    Text(text = item.desc ?: "", modifier = Modifier.fillMaxWidth(), fontSize = 13.sp, textAlign = TextAlign.Right, style = atomVisCfRegularFont700WeightTextStyle.copy(color = colorResource(id = ColorIds.deep_blue)))
                                }
                            }
                            // The price text and the button box have equal weights, so each gets
                            // half of the row width left after the 2dp spacer.
                            Row(modifier = Modifier.weight(1.0f).fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {

                                Text(text = item.getFormattedPriceText(), modifier = Modifier.weight(1.0f), color = colorResource(id = ColorIds.colorSocialBlue), textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, style = atomVisCfBoldTextStyle)
                                Spacer(modifier = Modifier.width(2.dp))
                                Box(modifier = Modifier.weight(1.0f).fillMaxHeight(), contentAlignment = Alignment.CenterStart) {

                                    // The tapped pack is passed back unchanged; the button itself
                                    // does nothing else.
                                    Button(onClick = { onAtomRewardsClick(item) }, modifier = Modifier.height(30.dp), colors = ButtonDefaults.textButtonColors(backgroundColor = colorResource(id = ColorIds.cyan)), contentPadding = PaddingValues(horizontal = 6.dp, vertical = 0.dp)) {

                                        Text(text = stringResource(id = StringResourceIds.buy_now), color = Color.White, style = atomVisCfRegularFont700WeightTextStyle)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
