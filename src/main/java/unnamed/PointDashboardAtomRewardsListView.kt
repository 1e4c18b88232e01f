/*
 * Draws the rewards strip of the points dashboard: a title row with a "see more" link, then a
 * horizontal lazy list of reward cards. PointDashboardAtomRewardsListView reads atomRewards from
 * the given PointDashboard and, only when that list is non-empty, stacks CardListViewTitle above a
 * LazyRow of RewardCard items. No state is kept here. Taps leave through callbacks: the link calls
 * onSeeMoreClick, and each card passes its own RewardsItem to onAtomRewardsClick.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfRegularFontFamily
import mm.cws.telenor.app.point_system.data.model.PointDashboard
import mm.cws.telenor.app.point_system.data.model.RewardsItem

/**
 * Places the title at the start and the optional link at the end through SpaceBetween. The default
 * textStyle and seeMoreText are read from resources during composition, so callers may replace
 * either. onClick defaults to a no-op, so a title shown without an arrow needs no handler.
 */
@Composable
fun CardListViewTitle(
    modifier: Modifier,
    title: String,
    showArrow: Boolean,
    textStyle: TextStyle = atomVisCfBoldTextStyle.copy(
        color = colorResource(id = R.color.deep_blue),
        fontSize = 13.sp,
        textAlign = TextAlign.Center
    ),

    seeMoreText: String = stringResource(R.string.point_see_more),
    onClick: () -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = textStyle
        )

        // Optional "see more" link with a forward arrow
        if (showArrow) {
            // Only this inner row takes clicks, so tapping the title text itself does nothing.
            Row(
                modifier = Modifier.clickable { onClick() },
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = seeMoreText,
                    color = colorResource(R.color.deep_blue),
                    fontSize = 12.sp,
                    fontFamily = atomVisCfRegularFontFamily,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.width(2.dp))
                // The bottom padding is applied after size, so it shrinks the 10dp box to a 10 by
                // 7dp drawing area. Under the Bottom alignment this raises the arrow by 3dp
                // against the "see more" text.
                Icon(
                    painter = painterResource(id = R.drawable.ic_forward),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp).padding(
                        bottom = 3.dp
                    ),
                    tint = colorResource(id = R.color.deep_blue)
                )
            }
        }
    }

}

@Composable
fun PointDashboardAtomRewardsListView(
    modifier: Modifier,
    dashboardData: PointDashboard,
    onSeeMoreClick: () -> Unit,
    onAtomRewardsClick: (RewardsItem) -> Unit
) {
    // A null or empty list hides the whole section, the title included, rather than showing a
    // header with no cards.
    if (!dashboardData.atomRewards.isNullOrEmpty()) {
        Column(
            modifier = modifier
        ) {
            CardListViewTitle(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                title = stringResource(id = R.string.atom_rewards_all_caps),
                showArrow = true,
                onClick = onSeeMoreClick
            )
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 6.dp
                    ),
                contentPadding = PaddingValues(
                    horizontal = 16.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The guard above has already ruled out null, so the empty fallback only satisfies
                // the nullable type. Each card is 134dp wide, and aspectRatio 1.1 makes it about
                // 122dp tall (134 / 1.1 ≈ 121.8).
                items(dashboardData.atomRewards ?: emptyList()) { item ->
                    RewardCard(Modifier.width(134.dp).aspectRatio(1.1f), item, onAtomRewardsClick)
                }
            }
        }
    }
}

/** A reward's card (the dashboard's ATOM rewards row and the all-rewards list): band, title, points. */
@Composable
fun RewardCard(modifier: Modifier, item: RewardsItem, onClick: (RewardsItem) -> Unit) {
    // The whole card is the click target, and it hands its own item back to the caller.
    Card(
        modifier = modifier.clickable {
            onClick(item)
        },
        elevation = 3.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The weights 2 and 1 split the card height into two thirds and one third. For a card
            // about 122dp tall, that gives a band of about 81dp and a points row of about 41dp.
            // The band colour comes from the resource id that categoryColorRes returns for
            // item.category.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(2f)
                    .background(colorResource(id = categoryColorRes(item.category)))
            ) {
                // The logo fills the band height and gets a width of 0.88 times that height, about
                // 71dp for an 81dp band. The title box below takes the remaining width through its
                // weight.
                Image(
                    painter = painterResource(id = R.drawable.logo_half),
                    contentDescription = null,
                    modifier = Modifier.aspectRatio(0.88f).fillMaxHeight(),
                    contentScale = ContentScale.FillHeight
                )
                // Places the title at the bottom of the band, inset 4dp top, bottom and end. A
                // null title shows as empty text.
                Box(
                    modifier = Modifier.weight(1f).padding(vertical = 4.dp).padding(
                        end = 4.dp
                    ).fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Text(
                        textAlign = TextAlign.Start,
                        text = item.title ?: "",
                        fontSize = 14.sp,
                        style = atomVisCfExtraBoldTextStyle,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxSize().weight(1f)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_point_top_section_atom),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The lambda takes the value that buildPrettyPointStringCompose builds from
                // redeemPoint and fills it into the str_points resource string.
                Text(
                    text = buildPrettyPointStringCompose(item.redeemPoint) {
                        stringResource(id = R.string.str_points, it)
                    },
                    color = colorResource(id = R.color.colorSocialBlue),
                    textAlign = TextAlign.Unspecified,
                    style = atomVisCfMediumTextStyle
                )
            }
        }

    }
}
