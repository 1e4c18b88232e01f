/*
 * Shows a horizontally scrolling row of tabs above a vertical list of the selected tab's items, or
 * a red "No Offers available" message when there is nothing to show. TabbedUiComposable keeps the
 * selected tab in remembered state. Tapping a tab scrolls both lists, calls onSelected and changes
 * the selection. The list comes from the tab's own data or, if that is null, from a flow built by
 * lazyListFetcher. TabList draws it using the same LazyListState for every tab.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import unnamed.TabRow

@Composable
fun <T> TabbedUiComposable(
    tabbedData: TabbedData<T>,
    itemRenderer: @Composable (item: T) -> Unit,
    onSelected: (TabItem<T>) -> Unit = {},
    tabSpacing: Dp = 8.dp,
    tabListSpacing: Dp = 8.dp,
    lazyListFetcher: ((TabItem<T>) -> Flow<CommonState<*>>)? = null,
    lazyListState: LazyListState = rememberLazyListState(),
    lazyTabState: LazyListState = rememberLazyListState(),
    modifier: Modifier = Modifier.fillMaxSize()
) {
    if (tabbedData.isEmpty()) {
        NoListData()
    } else {
        // The remember has no key, so the first pick survives recompositions even if tabbedData
        // changes. The default tab wins over first(), and the !! throws if both are null.
        var selectedTab by remember {
            mutableStateOf(tabbedData.default ?: tabbedData.first()!!)
        }
        val coroutineScope = rememberCoroutineScope()
        Column(modifier = modifier) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = tabListSpacing), state = lazyTabState,
                horizontalArrangement = Arrangement.spacedBy(
                    space = tabSpacing
                )
            ) {
                // Null tabs are dropped before indexing, so index matches the tab's position in
                // the LazyRow. For [A, null, B], B gets index 1, which is what scrollToItem(index)
                // needs.
                itemsIndexed(tabbedData.list.filterNotNull()) { index, tab ->
                    val selected = (selectedTab == tab)
                    // The title uses tabStr when set, otherwise the string resource; tabStrRes!!
                    // throws when both are null.
                    TabRow(
                        title = tab.tabStr ?: stringResource(id = tab.tabStrRes!!),
                        selected = selected,
                        onClick = {
                            // Bring the tapped tab into view and reset the list to the top
                            coroutineScope.launch {
                                // The scrolls run later in the coroutine, while onSelected and the
                                // selection change happen at once in the click handler.
                                lazyTabState.scrollToItem(index)
                                // The list is reset to the top because one lazyListState is shared
                                // by every tab's list.
                                lazyListState.scrollToItem(0)
                            }
                            onSelected(tab)
                            selectedTab = tab
                        }
                    )
                }
            }
            // The tab's own data takes precedence over the fetcher; with neither, only the tab row
            // is drawn.
            if (selectedTab.data != null) {
                TabList(
                    list = selectedTab.data!!, itemRenderer = itemRenderer,
                    lazyListState = lazyListState,
                    modifier = Modifier.fillMaxSize()
                )
            } else if (lazyListFetcher != null) {
                // The fetcher is called once per selected tab, not on every recomposition.
                val flow = remember(selectedTab) { lazyListFetcher(selectedTab) }
                // Collection restarts whenever the flow changes, and starts at Fetching so a
                // spinner shows until the first emission.
                val list = key(flow) { flow.collectAsState(initial = CommonState.Fetching) }
                val selected = list.value
                when (selected) {
                    CommonState.Fetching -> {
                        CenterProgress()
                    }
                    // Idle leaves the area under the tabs blank.
                    CommonState.Idle -> {

                    }
                    is CommonState.Error -> {
                        NoListData()
                    }
                    is CommonState.Success<*> -> {
                        // The Success payload is cast to List<T> so that itemRenderer can take it.
                        TabList(
                            list = selected.data as List<T>,
                            itemRenderer = itemRenderer,
                            lazyListState = lazyListState,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun NoListData() {
    Center(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Text(
            text = "No Offers available",
            color = Color.Red
        )
    }
}

@Composable
fun <T> TabList(
    modifier: Modifier, list: List<T>,
    itemRenderer: @Composable (item: T) -> Unit,
    lazyListState: LazyListState
) {
    // An empty list shows the same message as a fetch error.
    if (list.isEmpty()) {
        NoListData()
    } else {
        LazyColumn(
            modifier = modifier,
            state = lazyListState,
        ) {
            // No item keys are given, so rows are identified by position.
            items(items = list) { item ->
                itemRenderer(item)
            }
        }
    }
}
