package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.point_system.data.model.PointDashboard
import mm.cws.telenor.app.point_system.data.model.RewardsItem

/**
 * What the points dashboard's sections report back to their screen. The shortcut icons' types
 * (pointTransfer, pointTransferHistory, favourites, earnPoints, rewards) go to the same handlers
 * as the dashboard's own buttons.
 */
interface PointDashboardListener {
    fun onRedeemNowClick()
    fun onRewardsIconClick()
    fun onBuyPackClick(deeplink: String)
    fun onHistoryClick()
    fun onEarnPointsClick()
    fun onTransferClick()
    fun onViewBenefitsClick()
    fun onAtomSeeMoreClick()
    fun onFavouritesClick()
    fun onAtomRewardClick(atomRewardsItem: RewardsItem)
    fun onSpecialSeeMoreClick()
    fun onSpecialRewardClick(atomRewardsItem: RewardsItem)

    fun pointTransfer() = onTransferClick()
    fun pointTransferHistory() = onHistoryClick()
    fun favourites() = onFavouritesClick()
    fun earnPoints() = onEarnPointsClick()
    fun rewards() = onRewardsIconClick()
}

/**
 * The dashboard's sections in the order the server lists them (PointDashboard.sections): the
 * points and tier card, the shortcut icons, the ATOM rewards, the point packs and the buy-pack
 * card. A name without a section here (as "cards", which the screen's card list shows) draws
 * nothing.
 */
@Composable
fun pointDashboardBottomButtons(
    modifier: Modifier,
    dashboard: PointDashboard,
    sectionsOrder: List<String>?,
    pointDashboardListener: PointDashboardListener,
    onStoreClick: () -> Unit,
    onMonthlyRewardsClick: (RewardsItem) -> Unit,
    onDeepLink: (String) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        sectionsOrder?.forEach { section ->
            when (section) {
                "points" -> topSection(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    dashboard = dashboard,
                    onViewStarBenefitsClick = pointDashboardListener::onViewBenefitsClick,
                    onRedeemNowClick = pointDashboardListener::onRedeemNowClick
                )

                "shortcuts" -> PointDashboardPageQuickShortcut(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    dashboardData = dashboard,
                    listener = pointDashboardListener
                )

                "atomRewards" -> PointDashboardAtomRewardsListView(
                    modifier = Modifier.fillMaxWidth(),
                    dashboardData = dashboard,
                    onSeeMoreClick = pointDashboardListener::onAtomSeeMoreClick,
                    onAtomRewardsClick = pointDashboardListener::onAtomRewardClick
                )

                "pointPacks" -> PointPackListView(
                    modifier = Modifier.fillMaxWidth(),
                    dashboardData = dashboard,
                    onViewAllClick = onStoreClick,
                    onAtomRewardsClick = onMonthlyRewardsClick
                )

                "buyPack" -> PointDashboardBuyPackCard(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    enabled = dashboard.buyPackLink != null
                ) {
                    dashboard.buyPackLink?.let {
                        onDeepLink(it)
                        pointDashboardListener.onBuyPackClick(it)
                    }
                }
            }
        }
    }
}

/** A row with an icon and a text, tapped as one (the dashboard's FAQ and terms rows). */
@Composable
fun faqRow(modifier: Modifier, icon: Int, text: String, onClick: () -> Unit) {
    Row(modifier = modifier.clickable { onClick() }, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(text = text, modifier = Modifier.padding(start = 12.dp))
    }
}
