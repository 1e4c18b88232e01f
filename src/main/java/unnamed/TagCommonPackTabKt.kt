/*
 * Renders one tag's pack tab: a wrap of category chips above a two-column grid of packs. Category
 * and pack data come from the Hilt-provided TagPackLandingViewModel as lifecycle-aware state. The
 * star status view model, when there is one, is passed down to each grid item. A locally
 * remembered selected index drives the screen: whenever it or tagIndex changes, packs for that
 * category are loaded. Once categories arrive, an initial index is chosen from selectedTab, the
 * view model's earlier selection or the default category, and chip clicks update the same state
 * through TagChipClickAction.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.SubCategoryChip
import mm.cws.telenor.app.composeCommon.WrapLayout
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.mvp.view.shop.pack.tagPackLanding.TagPackLandingViewModel
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel

@Composable
fun TagCommonPackTab(
    tagIndex: Int = 0,
    selectedTab: String? = null
) {
    val activity = currentActivity() as? ComponentActivity
    val viewModel = hiltViewModel<TagPackLandingViewModel>()
    // This list is what the grid renders: its size sets the item count, and TagPackItemContent
    // reads each entry from it by position.
    val packs = viewModel.categories.collectAsStateWithLifecycle()
    val selectedTag by viewModel.selectedCategory.collectAsStateWithLifecycle()
    val tagPacks = viewModel.packs.collectAsStateWithLifecycle()
    // Stays null until the packs data and its tags have loaded. It is handed to every grid item so
    // each can derive its tab key.
    val tag = tagPacks.value.data?.tags?.get(tagIndex)
    // The star status view model is shared with the hosting activity, when there is one
    val model = currentActivity()?.let { hostActivity ->
        if (hostActivity is ComponentActivity) {
            viewModel<StarStatusSharedViewModel>(viewModelStoreOwner = hostActivity)
        } else {
            null
        }
    }
    // Keyed on tagIndex, so switching to another tag starts again with no selection, which lets
    // the initial-selection effect below pick one afresh.
    val selectedIndexState = remember(tagIndex) { mutableStateOf<Int?>(null) }
    var indexState by selectedIndexState

    // Runs again whenever the tag or the selected index changes. On first composition indexState
    // is null, so loadCategoryPacks is called with a null category before any chip is chosen.
    LaunchedEffect(key1 = tagIndex, key2 = indexState) {
        viewModel.loadCategoryPacks(tagIndex, indexState)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        tagPacks.value.data?.tags?.get(tagIndex)?.categories?.let { categories ->
            if (categories.isNotEmpty()) {
                // Restarts when selectedTab or the categories list changes, but the null check
                // inside means it only picks an index while nothing is selected yet.
                LaunchedEffect(
                    key1 = selectedTab,
                    key2 = categories
                ) {
                   if (indexState == null){
                       // Example: with selectedTab null, selectedTag 5 and 3 categories, 5 is out
                       // of range. The first category whose isDefault is 1 is used instead, or
                       // index 0 when none is marked.
                       val index = if (selectedTab == null) {
                           if (selectedTag != null && selectedTag!! < categories.size) selectedTag
                           else {
                               categories.indexOfFirst { category ->
                                   category.isDefault?.let { it == 1 } ?: false
                               }.coerceAtLeast(0)
                           }
                       }
                       else {
                           // A tab name is matched case-insensitively against each category's tab,
                           // and no match gives -1, which is lifted to 0. The result is null only
                           // when tag or its categories is null.
                           tag?.categories?.indexOfFirst { category ->
                               category.tab.equals(other = selectedTab, ignoreCase = true)
                           }?.coerceAtLeast(0)
                       }
                       // Setting indexState triggers the load effect above with the new index, and
                       // selectCategory keeps the view model's selection in step.
                       indexState = index
                       viewModel.selectCategory(index)
                   }
                }
            }
            WrapLayout(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                ),
                verticalSpacing = 8.dp,
                horizontalSpacing = 8.dp
            ) {
                // One chip per category. Only the chip whose index equals indexState is marked
                // selected, so no chip is selected while indexState is null.
                repeat(times = categories.size) { index ->
                    SubCategoryChip(
                        modifier = Modifier,
                        imageUrl = viewModel.findCategoryImage(tagPacks.value.data?.tags?.get(
                            tagIndex
                        )?.categories?.get(index)?.icon),
                        title = tagPacks.value.data?.tags?.get(tagIndex)?.categories?.get(index)?.title?: "",
                        isSelected = indexState?.let { integer ->
                            integer == index
                        }
                            ?: run {
                                false
                            },
                        onClick = TagChipClickAction(index, viewModel, selectedIndexState)
                    )
                }
            }
        }
        // The empty-state widget is drawn above the grid rather than in its place, and the grid
        // then simply has no items.
        if (packs.value.isNullOrEmpty()){
            NoPackWidget()
        }
        LazyVerticalGrid(
            modifier = Modifier
                .fillMaxSize(),
            columns = GridCells.Fixed(count = 2),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 18.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
            verticalArrangement = Arrangement.spacedBy(space = 16.dp)
        ) {
            items(
                count = packs.value?.size ?: 0
            ) { i ->
                TagPackItemContent(
                    selectedTab = selectedTab,
                    tag = tag,
                    dataState2 = packs,
                    model = model,
                    index = i
                )
            }
        }
    }
}
