/*
 * Renders the spin-and-win history screen in Compose as a list that loads more rows when scrolled
 * to its end. SpinAndWinHistoryScreen collects the view model's history state, starts the first
 * fetch, and passes that state and a load-more callback into HistoryContent. HistoryContent shows
 * an error message, an empty message or a lazy list of SpinWinHistoryItem rows. It also watches
 * the list's last visible index and calls the callback when the final item appears, unless a load
 * is already running.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.color_dark_blue
import mm.cws.telenor.app.game.spinAndWin.screens.SpinAndWinViewModel

object HistoryScreenUtils {
    /**
     * Main content composable for history screen
     * Handles loading, error, and item rendering
     */
    @Composable
    private fun HistoryContent(
        modifier: Modifier = Modifier,
        onBackPress: () -> Unit,
        historyState: HistoryState,
        title: String,
        onLoadMore: () -> Unit = {},
    ) {
        val listState = rememberLazyListState()
        // The effect below is keyed only on listState and is not restarted on recomposition, so
        // without this wrapper the collector would keep reading the isLoading value of the first
        // state it was given.
        val currentHistoryState by rememberUpdatedState(historyState)

        // Trigger load more when last item is visible
        LaunchedEffect(listState) {
            // Emits only when the last visible index changes, so scrolling inside the same final
            // row does not call load more again; collectLatest drops an unfinished check when a
            // newer index arrives.
            snapshotFlow {
                listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            }.collectLatest { lastVisibleIndex ->
                val totalItems = listState.layoutInfo.totalItemsCount

                // Example: with 10 rows and no spinner, totalItems is 10 and load more fires once
                // index 9 is visible. While loading, the spinner makes totalItems 11, but the
                // isLoading check blocks the call anyway. With no items the index is null, which
                // never equals -1, so nothing fires.
                if (
                    lastVisibleIndex == totalItems - 1 &&
                    !currentHistoryState.isLoading
                ) {
                    onLoadMore()
                }
            }
        }

        Scaffold(
            modifier = modifier,
            topBar = {
                AtomTopBar(
                    title = title,
                    onBackClick = onBackPress,
                )
            },
        ) { defaultPadding ->
            Box(
                modifier = Modifier
                    .padding(defaultPadding)
                    .fillMaxSize()
            ) {
                SpinAndWinBackground()

                // Branch order matters: an error hides any rows already loaded, and the empty
                // message waits until loading ends. So an empty first load goes to the list branch
                // and shows only the spinner.
                when {
                    historyState.error != null -> {
                        // Uses the error's own title when it has one, otherwise the generic
                        // fallback string.
                        Text(
                            text = historyState.error?.title
                                ?: stringResource(R.string.something_went_wrong),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 40.dp),
                            color = Color.White,
                            fontFamily = atomVisCfDemiBold,
                            textAlign = TextAlign.Center,
                        )
                    }

                    historyState.history.isEmpty() && !historyState.isLoading -> {
                        Text(
                            text = stringResource(R.string.no_history_found),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 40.dp),
                            color = Color.White,
                            fontFamily = atomVisCfDemiBold,
                            textAlign = TextAlign.Center,
                        )
                    }

                    else -> {
                        LazyColumn(
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 24.dp)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(5.dp))
                                .background(Color(0xB2F3F6F5))
                                .coloredShadow(Color.White.copy(alpha = 0.5f), 8.dp)
                                .padding(16.dp),
                            state = listState,
                        ) {
                            // The divider is drawn under every row except the last, so it only
                            // separates rows.
                            itemsIndexed(historyState.history) { index, item ->
                                SpinWinHistoryItem(
                                    modifier = Modifier.padding(top = 8.dp),
                                    showDivider = index < historyState.history.size - 1,
                                    item = item,
                                )
                            }

                            // The spinner is appended as one more lazy item, so it counts toward
                            // totalItemsCount in the load-more check above.
                            if (historyState.isLoading) {
                                item {
                                    CircularProgressIndicator()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun SpinAndWinHistoryScreen(
        modifier: Modifier = Modifier,
        viewModel: SpinAndWinViewModel,
        onBackPress: () -> Unit,
    ) {
        // The state is collected only while the lifecycle is at least started, so updates that
        // arrive in the background are picked up on return.
        val state by viewModel.historyState.collectAsStateWithLifecycle()

        // Load initial history
        LaunchedEffect(Unit) {
            // Keyed on Unit, so this runs once when the screen enters composition and not on each
            // recomposition. Later pages come only from onLoadMore.
            viewModel.fetchHistory()
        }

        // Falls back to an empty top-bar title when the dashboard state has no title.
        val selectedGame = viewModel.dashboardState.value.title ?: ""

        HistoryContent(
            modifier = modifier,
            onBackPress = onBackPress,
            historyState = state,
            title = selectedGame,
            onLoadMore = {
                viewModel.refreshHistoryIfNeeded()
            },
        )
    }

    @Composable
    fun SpinWinHistoryItem(
        modifier: Modifier = Modifier,
        showDivider: Boolean = true,
        item: HistoryItem2,
    ) {
        Column(
            modifier = modifier.fillMaxWidth()
        ) {
            // Title and subtitle share one line height with different font sizes, which keeps the
            // row spacing even.
            Text(
                text = item.title,
                color = color_dark_blue,
                fontSize = 16.sp,
                fontFamily = atomVisCfDemiBold,
                lineHeight = 25.48.sp,
            )

            Text(
                text = item.subtitle,
                color = color_dark_blue,
                fontSize = 14.sp,
                fontFamily = atomVisCfDemiBold,
                lineHeight = 25.48.sp,
            )

            if (showDivider) {
                Divider(
                    modifier = Modifier.padding(top = 12.dp),
                    color = color_dark_blue,
                )
            }
        }
    }
}
