/*
 * Shows the reward catalogue as a tab row, an optional sub-tab row and a two-column grid of cards.
 * Tab data comes from the view model's point-details Flow, which starts as Fetching. The selection
 * lives in the view model's LiveData, so a tap goes through selectTab and the screen redraws from
 * the observed value. Two effects set an initial selection once tabs exist and report the name of
 * each newly selected primary tab.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.CommonState
import mm.cws.telenor.app.composeCommon.toComposable
import mm.cws.telenor.app.point_system.data.model.AllRewardsPrimaryTabContentTypes
import mm.cws.telenor.app.point_system.data.model.ApiTabData
import mm.cws.telenor.app.point_system.data.model.RewardsItem
import mm.cws.telenor.app.point_system.ui.point_details.PointDetailsViewModel

/**
 * The all-rewards page: the backend's primary tabs (the one named [selectedTab], else the default,
 * else the first, is selected on load), a selected tab's sub tabs, and its rewards as cards; a
 * card reports [onRewardItemClick], a shown tab [onViewAllRewardsPage] with its name.
 */
@Composable
fun RewardsList(
    modifier: Modifier,
    viewModel: PointDetailsViewModel,
    selectedTab: String?,
    onRewardItemClick: (RewardsItem) -> Unit,
    onViewAllRewardsPage: (String) -> Unit,
) {
    // remember keeps the same Flow across recompositions, so the details are not requested again
    // on every redraw.
    val details by remember { viewModel.getPointDetails() }.collectAsState(CommonState.Fetching)
    val selection by viewModel.tabSelection.observeAsState()

    details.toComposable { tabs ->
        LaunchedEffect(tabs.isEmpty()) {
            // The effect is keyed on emptiness, so it runs on entry and again only when the list
            // turns empty or non-empty, and an existing selection is kept. With tabs A (isDefault
            // 1) and B, selectedTab "B" picks B, and a null or unknown name picks A. With no
            // default tab, the first one is picked.
            if (selection == null && tabs.isNotEmpty()) {
                val tab = tabs.firstOrNull { it.mainTabData.tab == selectedTab }
                    ?: tabs.firstOrNull { it.mainTabData.isDefault == 1 } ?: tabs.first()
                viewModel.selectTab(TabSelectionData(tab))
            }
        }
        // Runs whenever the selected primary tab's id changes. A tab whose name is null is not
        // reported.
        LaunchedEffect(selection?.selectedPrimary?.mainTabData?.tab) {
            selection?.selectedPrimary?.mainTabData?.name?.let(onViewAllRewardsPage)
        }
        Column(modifier = modifier) {
            // The names are listed in the order of tabs, so an index maps straight back to its
            // entry; the bold one is matched by tab id.
            TabNames(tabs.map { it.mainTabData }, selection?.selectedPrimary?.mainTabData?.tab) { index ->
                viewModel.selectTab(TabSelectionData(tabs[index]))
            }
            val primary = selection?.selectedPrimary
            // Only a primary tab of the sub-tab type gets a second row, and choosing a sub tab
            // keeps the current primary.
            if (primary is AllRewardsPrimaryTabContentTypes.SubTabType) {
                val subTabs = primary.subTabs.orEmpty()
                TabNames(subTabs.map { it.apiTabData }, selection?.selectedSecondary?.apiTabData?.tab) { index ->
                    viewModel.selectTab(TabSelectionData(primary, subTabs[index]))
                }
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                contentPadding = PaddingValues(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // With no selection yet, the grid is empty.
                items(selection?.resolveList().orEmpty()) { item ->
                    RewardCard(Modifier.fillMaxWidth().aspectRatio(1.1f), item, onRewardItemClick)
                }
            }
        }
    }
}

/** A scrolling row of tab names, the selected one bold. */
@Composable
private fun TabNames(tabs: List<ApiTabData>, selected: String?, onSelect: (Int) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // index is the position in tabs, which callers use to look up the chosen entry.
        tabs.forEachIndexed { index, tab ->
            Text(
                text = tab.name.orEmpty(),
                modifier = Modifier.clickable { onSelect(index) },
                color = colorResource(R.color.deep_blue),
                fontSize = 14.sp,
                fontWeight = if (tab.tab == selected) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}
