/*
 * Renders a history list screen with two filter tabs, a scrolling list of dated entries and an
 * alert dialog, all driven by UnitedHistoryViewModel. HistoryScreen collects the view model's
 * uiState and hands it to HistoryScreenContent, routing tab taps to selectTab, end-of-list events
 * to refreshAlert and alert dismissal to clearAlert. HistoryScreenContent owns only local UI
 * state: the list scroll state and the measured tab width. HistoryTab and HistoryItem are
 * stateless building blocks that only draw what they are given.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle
import mm.cws.telenor.app.composeCommon.AutoResizeText
import mm.cws.telenor.app.composeCommon.FontSizeRange
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.game.united.history.UnitedHistoryViewModel

/**
 * Stateless card for one history entry, showing the date line above the title on a rounded, 80
 * percent opaque deep blue background.
 */
@Composable
public fun HistoryItem(modifier: Modifier = Modifier, dateTime: String, title: String) {
    Column(
            modifier = modifier
                    .fillMaxWidth()
                    .background(color_deep_blue.copy(alpha = 0.8f), RoundedCornerShape(6.dp))
                    .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
    ) {
        Text(
                dateTime,
                fontSize = 16.sp,
                style = atomVisCfMediumTextStyle
        )

        Text(
                title,
                fontSize = 18.sp,
                style = atomVisCfBoldTextStyle
        )
    }
}
/**
 * Entry point that wires the view model to the stateless content, so the content itself never
 * touches the view model and can be driven by any HistoryUiState.
 */
@Composable
public fun HistoryScreen(
        modifier: Modifier = Modifier,
        model: UnitedHistoryViewModel = hiltViewModel(),
        onTitleClick: (Any) -> Unit = {},
) {
    // Collection pauses while the lifecycle is below started, so no state updates are drawn in the
    // background.
    val historyState = model.uiState.collectAsStateWithLifecycle()

    HistoryScreenContent (
            modifier = modifier,
            state = historyState.value,
            onTabSelected = {
                model.selectTab(it)
            },
            onTitleClick = onTitleClick,
            onLoadMore = model::refreshAlert
    )

    // Drawn after the content so it sits on top; it shows whatever alert the state holds, and
    // dismissing it asks the view model to clear that alert.
    UnitedGameAlert(
            alert = historyState.value.alert,
            onDismiss = {
                model.clearAlert()
            }
    )
}

/**
 * Stateless body of the screen; everything it shows comes from state, and every user action goes
 * out through the three callbacks.
 */
@Composable
private fun HistoryScreenContent(
        modifier: Modifier = Modifier,
        state: HistoryUiState,
        onTabSelected: (HistoryFilter) -> Unit = {},
        onTitleClick: (Any) -> Unit = {},
        onLoadMore: () -> Unit = {}
) {
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    val density = LocalDensity.current
    // Holds the first tab's measured width; it is 0.dp until that tab has been laid out once.
    var widthDp by remember { mutableStateOf(0.dp) }

    // The effect below runs once per listState and would otherwise keep the isLoading value from
    // its first composition; this keeps it reading the current flag.
    val isLoading by rememberUpdatedState(state.isLoading)
    // Load the next page once the last item becomes visible
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the last visible index changes. For example, with 20
        // entries and no loader row, totalItemsCount is 20, so reaching index 19 triggers
        // onLoadMore. While loading, the extra loader row and the isLoading check stop repeat
        // calls. With an empty list nothing is visible, the index is null and nothing fires.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collectLatest { lastVisibleIndex ->
                if (lastVisibleIndex == listState.layoutInfo.totalItemsCount - 1 && !isLoading) {
                    onLoadMore()
                }
            }
    }

    Scaffold { innerPadding ->
        Column(
                modifier = modifier
                        .fillMaxSize()
                        .paint(painterResource(R.drawable.united_normal_bg), contentScale = ContentScale.FillBounds)
                        .padding(innerPadding)
                        .systemBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            UnitedTitleBar(
                    title = stringResource(R.string.history),
                    onClick = onTitleClick
            )

            // IntrinsicSize.Max gives both pills the height of the taller one, so their borders
            // line up.
            Row(
                    modifier = modifier.fillMaxWidth()
                            .height(IntrinsicSize.Max)
                            .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp), // horizontal spacing
                    verticalAlignment = Alignment.CenterVertically

            ) {
                // The second tab takes the measured width of the first one
                HistoryTab(modifier = Modifier
                        .onGloballyPositioned { coordinates ->
                            widthDp = Dp(DisplayUtil.pxToDpInt(coordinates.size.width).toFloat())
                        },
                        title = stringResource(R.string.tu_winning_history),
                        selected = state.selectedTab == HistoryFilter.WINNING,
                        onClick = { onTabSelected(HistoryFilter.WINNING) }
                )
                // Starts at zero width and grows on the next recomposition, after the first tab
                // reports its size through onGloballyPositioned.
                HistoryTab(modifier = Modifier.width(widthDp),
                        title = stringResource(R.string.purchased_history),
                        selected = state.selectedTab == HistoryFilter.PURCHASED,
                        onClick = { onTabSelected(HistoryFilter.PURCHASED) }

                )
            }

            // An empty list shows a centred placeholder instead of the LazyColumn, so the
            // scroll-based paging above cannot fire until data arrives.
            if (state.histories.isEmpty()) {
                Box(
                        modifier = modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                ) {
                    Text(
                            stringResource(R.string.no_data_found),
                            fontSize = 16.sp,
                            style = atomVisCfBoldTextStyle
                    )
                }
            } else {
                LazyColumn(
                        modifier = modifier.padding(horizontal = 16.dp),
                        state = listState,
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    items(state.histories) { history ->
                        HistoryItem(dateTime = history.dateTime, title = history.title)
                    }
                    // The loader is a real list item, so it adds one to totalItemsCount while
                    // state.isLoading is true.
                    if (state.isLoading) {
                        item {
                            Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Pill-shaped toggle; the selected tab is filled, the other shows only its outline, and both keep
 * the same 2.dp border.
 */
@Composable
public fun HistoryTab (
        modifier: Modifier = Modifier,
        title: String,
        selected: Boolean = false,
        onClick: () -> Unit = {},
) {
    // The click modifier comes first, so the whole padded pill area reacts to taps.
    // RoundedCornerShape(50) rounds each corner by 50 percent of the size, which gives fully
    // rounded ends.
    Box(
            modifier = modifier.clickable(onClick = onClick)
                    .border(
                            width = 2.dp,
                            color = color_social_blue,
                            shape = RoundedCornerShape(50)
                    )
                    .then(if (selected) {
                        Modifier.background(
                                color_social_blue,
                                shape = RoundedCornerShape(50)
                        )
                    } else {
                        // A transparent fill still goes through then(), so the selected and
                        // unselected tabs are built from the same chain of modifiers.
                        Modifier.background(
                                Color.Transparent,
                                shape = RoundedCornerShape(50)
                        )
                    })
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
    ) {
        // The text shrinks from 16.sp down to 9.sp to fit on one line, so long translated titles
        // stay inside the fixed-width second tab.
        AutoResizeText(
                text = title,
                fontSizeRange = FontSizeRange(9.sp, 16.sp),
                maxLines = 1,
                style = if(selected) {
                    atomVisCfBoldTextStyle
                } else {
                    atomVisCfMediumTextStyle
                }
        )
    }
}
