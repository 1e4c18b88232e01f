/*
 * Draws two horizontally scrolling rows of reward tabs: pill-shaped primary tabs, and sub tabs
 * that show an icon and a label above a coloured underline. Each row styles an item by comparing
 * it to the selected value with equality. Clicks go to a selection action that passes on only a
 * change, so tapping the current tab does nothing. The caller owns the selection. Whenever the
 * selected value changes, an effect finds its first index off the main thread and jumps the list
 * to it.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mm.cws.telenor.app.point_system.data.model.AllRewardsPrimaryTabContentTypes
import mm.cws.telenor.app.point_system.data.model.AllRewardsSubtab

@Composable
fun PrimaryTabs(
    modifier: Modifier,
    tabs: List<AllRewardsPrimaryTabContentTypes>,
    selectedTabId: AllRewardsPrimaryTabContentTypes,
    onItemSelected: (AllRewardsPrimaryTabContentTypes) -> Unit,
) {
    val lazyListState = rememberLazyListState()

    LazyRow(
        modifier = modifier,
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        items(tabs) { tab ->
            val selected = selectedTabId == tab

            // The action is remembered with the tab, the current selection and the callback as
            // keys. A new action is therefore built after the selection moves, and the old one
            // never compares against a stale current tab.
            TopTab(
                title = tab.mainTabData.name.orEmpty(),
                selected = selected,
                onSelected = remember(tab, selectedTabId, onItemSelected) {
                    // Argument order matters: the clicked tab comes first and the selected one
                    // second. For example, clicking B while B is selected calls nothing, while
                    // clicking C calls onItemSelected(C).
                    TabSelectionAction(tab, selectedTabId, onItemSelected)
                },
            )
        }
    }

    // This reruns only when selectedTabId changes. If the selection is not in tabs, nothing
    // scrolls. For example, tabs [A, B, C] with C selected give index 2, and scrollToItem(2) jumps
    // there without animation.
    LaunchedEffect(selectedTabId) {
        // scroll to the selected tab
        val index = findPrimaryTabIndex(tabs, selectedTabId)
        if (index != null) {
            lazyListState.scrollToItem(index)
        }
    }
}

@Composable
fun SubTabsComposable(
    modifier: Modifier = Modifier,
    tabs: List<AllRewardsSubtab>,
    selectedSubTab: AllRewardsSubtab,
    onSubTabSelected: (AllRewardsSubtab) -> Unit = { },
) {
    val subtabData = tabs

    // With no sub tabs, an empty centred Box is emitted and the function returns before the list
    // state or the scroll effect is created.
    if (subtabData.isEmpty()) {
        Box(
            contentAlignment = Alignment.Center
        ) {

        }
        return
    }

    val lazyListState = rememberLazyListState()

    LazyRow(
        modifier = modifier,
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(subtabData) { subtab ->
            val selected = selectedSubTab == subtab

            // This colour drives only the underline: blue under the selected sub tab and white
            // under the others.
            val tabBackground = if(selected)
                R.color.colorSocialBlue
            else
                R.color.white

            Column(
                modifier = Modifier.clickable(
                    onClick = SubTabSelectionAction(subtab, selectedSubTab, onSubTabSelected),
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
               // The image receives a provider object rather than a string, and the icon is fixed
               // at 24dp and stretched to fill that size.
               TelenorNetworkImage(
                   SubTabImageUrlProvider(subtab),
                   modifier = Modifier.size(24.dp),
                   imageOptions = ImageOptions(
                       alignment = Alignment.Center,
                       contentScale = ContentScale.FillBounds,
                   ),
                   loadingPlaceholder = R.drawable.icon_tm_blue_multi_ac,
                   placeholderColor = Color.Black,
               )



                Text(
                    subtab.apiTabData.name.orEmpty(),
                    color = colorResource(if(selected) R.color.colorSocialBlue else R.color.deep_blue),
                )

                Spacer(modifier = Modifier.height(6.dp))

                // The underline is 1dp tall and at least 65dp wide.
                Divider(
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .widthIn(min = 65.dp)
                        .height(1.dp),
                    color = colorResource(tabBackground)
                )
            }
        }
    }


    // scroll to the selected sub tab
    LaunchedEffect(selectedSubTab) {
        val index = findSubTabIndex(subtabData, selectedSubTab)
        if (index != null) {
            lazyListState.scrollToItem(index)
        }
    }
}

@Composable
fun TopTab(
    modifier: Modifier = Modifier,
    title: String,
    selected: Boolean,
    onSelected: () -> Unit,
) {
    val tabShape = RoundedCornerShape(20.dp)

    // Selected tabs are deep blue with white text, and the others are pale slate with black text.
    val color = if (selected) R.color.deep_blue else R.color.pale_bright_slate

    Button(
        onClick = onSelected,
        modifier = modifier,
        shape = tabShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(color)
        )
    ) {
        val textColor = if (selected) R.color.white else R.color.black

        Text(
            text = title,
            color = colorResource(textColor)
        )
    }
}

/**
 * Returns the index of the first sub tab equal to the selection, or null for an empty list or no
 * match, so duplicates resolve to the earliest one. The search runs on Dispatchers.Default and
 * builds the whole filtered list before taking its head.
 */
internal suspend fun findSubTabIndex(
    tabs: List<AllRewardsSubtab>,
    selectedSubTab: AllRewardsSubtab
): Int? = withContext(Dispatchers.Default) {
    tabs.withIndex()
        .filter { (_, subTab) ->
            subTab == selectedSubTab
        }
        .map { (index, _) ->
            index
        }
        .firstOrNull()
}

/**
 * This is the same lookup for primary tabs. For example, [A, B, B] with B selected yields 1.
 */
internal suspend fun findPrimaryTabIndex(
    tabs: List<AllRewardsPrimaryTabContentTypes>,
    selectedTabId: AllRewardsPrimaryTabContentTypes
): Int? = withContext(Dispatchers.Default) {
    tabs.withIndex()
        .filter { (_, tabData) ->
            tabData == selectedTabId
        }
        .map { (index, _) ->
            index
        }
        .firstOrNull()
}
