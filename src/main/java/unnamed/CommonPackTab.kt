/*
 * Renders one category tab of a pack listing: a wrapping row of sub-category chips above a
 * two-column grid of packs. The packs view model is scoped to the hosting activity, so each
 * category index keeps its chosen chip in the shared quantities map. The local selectedTab state
 * and setQuantity are updated together, whether by a chip click or by the initial-selection
 * effect. The selected chip keys fetchPacks, whose flow fills the grid. Each grid cell also asks
 * the point view model for reward data, using the offer id, the price and a lowercase sub-category
 * tag.
 */
package unnamed

import androidx.compose.runtime.livedata.observeAsState

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import mm.cws.telenor.app.composeCommon.SubCategoryChip
import mm.cws.telenor.app.composeCommon.WrapLayout
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import mm.cws.telenor.app.mvp.view.shop.pack.landing.PackLandingViewModel
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import kotlin.ranges.coerceAtLeast

@Composable
fun CommonPackTab(index: Int = 0, tab: String? = null, onPackClick: () -> Unit, onBuyClick: () -> Unit) {
    val context = currentActivity()
    // The activity is the store owner, so every tab instance reads the same packs, loading and
    // quantities state.
    val sharedViewModel =
        (if (context is ComponentActivity) {
            viewModel<PackLandingViewModel>(viewModelStoreOwner = context)
        } else {
            null
        })!!
    val quantityState = sharedViewModel.quantitiesState.collectAsStateWithLifecycle()
    // Data is null until packs arrive; categoryContext is then null and no chips are drawn.
    val state = sharedViewModel.packsState.collectAsStateWithLifecycle().value.data
    val categoryData = state?.categories
    val categoryContext = categoryData?.get(index)
    val sharedLoading = sharedViewModel.loadingState.collectAsStateWithLifecycle()
    val pointContext = currentActivity()
    // Null when the activity is not a ComponentActivity; cells then get no reward data.
    val pointViewModel =
        if (pointContext is ComponentActivity) {
            viewModel<StarStatusSharedViewModel>(viewModelStoreOwner = pointContext)
        } else {
            null
        }
    // Keyed on index, so switching category starts again from that category's saved map entry.
    // Null when nothing is saved, which leaves the choice to the effect below.
    val selectedTab = remember(index) { mutableStateOf<Int?>(getSortMap(quantityState)[index]) }
    // Each new selection creates a new flow from fetchPacks. While the selection is still null,
    // fetchPacks receives null.
    val packList = remember(getSelectedTab(selectedTab), index) {
        sharedViewModel.fetchPacks(index, getSelectedTab(selectedTab))
    }.collectAsStateWithLifecycle()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val subCategories = categoryContext?.subCategories
        if (subCategories != null) {
            if (subCategories.isNotEmpty()) {
                val sortMapState = getSortMap(quantityState)

                // Initial tab selection effect
                LaunchedEffect(tab, sortMapState, subCategories) {
                    if (getSelectedTab(selectedTab) == null) {
                        val savedTab = getSortMap(quantityState)[index]
                        if (tab != null) {
                            // Select the sub-category matching the requested tab
                            val tabIndex = categoryContext?.subCategories?.indexOfFirst {
                                it.tab.equals(tab, ignoreCase = true)
                            }?.coerceAtLeast(0) ?: 0
                            setSelectedTab(selectedTab, tabIndex)
                            // Writing to the view model as well keeps the choice when this tab is
                            // recomposed or revisited.
                            sharedViewModel.setQuantity(index, tabIndex)
                        } else if (savedTab != null && savedTab < subCategories.size) {
                            // Logic for restoring previous selection
                            setSelectedTab(selectedTab, savedTab)
                            sharedViewModel.setQuantity(index, savedTab)
                        } else {
                            // Logic for picking the default subcategory
                            val defaultTabIndex = subCategories.indexOfFirst { it.isDefault == 1 }.coerceAtLeast(0)
                            setSelectedTab(selectedTab, defaultTabIndex)
                            sharedViewModel.setQuantity(index, defaultTabIndex)
                        }
                    }
                }
            }

            // Chips wrap onto new rows with 8dp gaps. An empty sub-category list gives an empty
            // layout.
            WrapLayout(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                horizontalSpacing = 8.dp,
                verticalSpacing = 8.dp
            ) {
                repeat(times = subCategories.size) { i ->
                    SubCategoryChip(
                        modifier = Modifier,
                        title = categoryContext?.subCategories?.get(i)?.title ?: "",
                        imageUrl = sharedViewModel.getCategoryIconUrl(
                            categoryContext?.subCategories?.get(
                                i
                            )?.icon
                        ),
                        isSelected = if (getSelectedTab(selectedTab) != null) {
                            // No chip is highlighted until a selection exists.
                            getSelectedTab(selectedTab)!! == i
                        } else {
                            false
                        },
                        onClick = {
                            FacebookFirebaseTracker.logEvent("Pack_Sort_By")
                            setSelectedTab(selectedTab, i)
                            sharedViewModel.setQuantity(index, i)
                        }
                    )
                }
            }
        }
        // The empty message needs a non-null list, loading finished and zero packs. A list that is
        // still null shows nothing.
        if (getPackList(packList) != null) {
            if (!getLoading(sharedLoading) && getPackList(packList)!!.isEmpty()) {
                NoPackWidget()
            }
        }

        LazyVerticalGrid(
            modifier = Modifier.fillMaxHeight(),
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A null list gives an empty grid. Entries themselves may be null, so every later
            // access uses safe calls.
            items(getPackList(packList)?.toTypedArray() ?: emptyArray()) { item ->
                // Get the subcategory tag identifier for individual queries
                val selectedTabIndex = getSelectedTab(selectedTab)
                // Uses the selected chip's tab, lowercased. It falls back to the category title
                // when nothing is selected, the index is out of range or the tab is null. For
                // example, selection 1 with tab "Voice" gives "voice".
                val subcategoryTag = if (selectedTabIndex != null) {
                    categoryContext?.subCategories?.getOrNull(selectedTabIndex)?.tab?.lowercase()
                        ?: categoryContext?.title?.lowercase()
                } else {
                    categoryContext?.title?.lowercase()
                }

                // A missing price is sent as 0.0. The query is rebuilt on every recomposition of
                // the cell.
                val rewardQuery = pointViewModel?.getPointWithExtraLive(
                    item?.offerId.toString(),
                    item?.offerPrice ?: 0.0,
                    subcategoryTag
                )

                // Stays null until the LiveData emits, so PackComponent first draws without extra
                // data.
                val pointItem = rewardQuery?.observeAsState(null)

                PackComponent(
                    packData = item,
                    extra = pointItem?.value
                )
            }
        }
    }
}

/**
 * These helpers only read or write State.value. Reading inside a composable still subscribes the
 * caller to changes.
 */
private fun getSortMap(state: State<Map<Int, Int?>>): Map<Int, Int?> = state.value

private fun getLoading(state: State<Boolean>): Boolean = state.value

private fun getSelectedTab(state: MutableState<Int?>): Int? = state.value

private fun setSelectedTab(state: MutableState<Int?>, value: Int?) {
    state.value = value
}

private fun getPackList(state: State<List<PackData?>?>): List<PackData?>? = state.value

/**
 * Full-width, start-aligned notice with a 24dp top gap, shown above the empty grid.
 */
@Composable
fun NoPackWidget() {
    Text(
        text = stringResource(R.string.no_pack_found),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        style = atomVisCfExtraBoldTextStyle,
        fontSize = 14.sp,
        lineHeight = 22.sp,
        letterSpacing = 0.sp,
        color = color_social_blue,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
    )
}
