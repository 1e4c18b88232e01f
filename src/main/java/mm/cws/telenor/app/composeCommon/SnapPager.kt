/*
 * Shows a list as horizontally swipeable pages, each filled by the caller's content with up to
 * pageSize items. The items are chunked into pages, and each page is laid out at the box's full
 * available width inside one horizontally scrolling row. Whenever scrolling stops, a coroutine
 * rounds the scroll offset to the nearest page and animates there. The same scrollState also
 * drives the optional row of dot indicators, so the snap and the highlighted dot always read one
 * shared scroll position.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Jetpack Compose Horizontal Pager
 *
 * @param items - Data
 * @param pageSize - Number of Items per Page
 * @param modifier - Main Modifier
 * @param scrollState - Horizontal Scroll State
 * @param showIndicator - Show Indicator
 * @param indicatorColor - Indicator Color
 * @param indicatorSize - Indicator Size
 * @param indicatorSpacing - Indicator Item Spacing
 * @param indicatorTopPadding - Indicator Top Padding
 * @param content - Page Content
 */
@Composable
fun <T> SnapPager(
    items: List<T>,
    pageSize: Int,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    showIndicator: Boolean = true,
    indicatorColor: Color = color_breeze_blue,
    indicatorSize: Dp = 8.dp,
    indicatorSpacing: Dp = 4.dp,
    indicatorTopPadding: Dp = 16.dp,
    content: @Composable (Int, List<T>) -> Unit
){
    // A zero or negative pageSize becomes 1, because chunked would throw on a size below 1. With
    // that value, every item gets its own page.
    val snapPageSize = pageSize.coerceAtLeast(1)

    // Pages are recomputed only when items or the page size change, so each page keeps the same
    // sublist across recompositions. For example, 5 items with pageSize 2 give [[a,b],[c,d],[e]],
    // so pageCount is 3 and lastPageIndex is 2.
    val chunkedList = remember(items, snapPageSize){
        items.chunked(snapPageSize)
    }

    val pageCount = chunkedList.size
    val lastPageIndex = chunkedList.lastIndex

    Column {
        BoxWithConstraints(
            modifier = modifier
        ) {
            // maxWidth is the width constraint passed down by modifier, not necessarily the screen
            // width. Each page uses exactly this width.
            val screenWidth = maxWidth
            val pageWidthPx = with(LocalDensity.current){
                screenWidth.toPx()
            }
            val isScrolling = scrollState.isScrollInProgress

            // for scroll behaviour
            LaunchedEffect(isScrolling) {
                // The effect restarts whenever isScrolling flips, including on the first
                // composition. Snapping is therefore attempted only on the transition to idle.
                if (!scrollState.isScrollInProgress){

                    // With a single page, or a zero width before measurement, there is nothing to
                    // snap to. This check also guards the division below.
                    if(pageCount > 1 && pageWidthPx > 0){
                        // snap animation

                        // calculate page index by position
                        val currentPage = (scrollState.value / pageWidthPx)
                            .roundToInt()
                            .coerceIn(0,lastPageIndex)

                        // move it to screen edge
                        val targetScroll = (currentPage * pageWidthPx).toInt()

                        // For a 1080px page and a scroll value of 1600, 1600/1080 is about 1.48,
                        // which rounds to page 1. The target is then 1080. A value already on an
                        // edge starts no animation.
                        if(scrollState.value != targetScroll){
                            // scroll to edge with slide animation
                            scrollState.animateScrollTo(targetScroll)
                        }
                    }
                }
            }

            // Every page box is exactly pageWidthPx wide, so page i starts at i × pageWidthPx in
            // scroll pixels. The snap math depends on this. IntrinsicSize.Max makes all pages as
            // tall as the tallest one.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(scrollState)
                    .height(IntrinsicSize.Max)
            ) {
                // Render each page with width of screen
                chunkedList.forEachIndexed { index, data ->
                    Box(
                        modifier = Modifier
                            .width(screenWidth)
                    ) {
                        // The last page may hold fewer than pageSize items.
                        content(
                            index,
                            data
                        )
                    }
                }
            }
        }

        // Show Indicator
        if (showIndicator && pageCount > 1){

            // Calculate Page
            val currentPage by remember(scrollState, chunkedList) {
                derivedStateOf {
                    // maxValue is 0 when the content fits without scrolling. Returning 0 avoids
                    // dividing by zero.
                    if (chunkedList.isEmpty() || scrollState.maxValue == 0){
                        0
                    }else{
                        // The fraction is mapped onto page indices. For example, with 3 pages, a
                        // value of 1620, and a maxValue of 2160: 0.75 × 2 = 1.5, which roundToInt
                        // turns into 2.
                        val scrollFraction = scrollState.value.toFloat() / scrollState.maxValue
                        (scrollFraction * (pageCount - 1))
                            .roundToInt()
                            .coerceIn(0,lastPageIndex)
                    }
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = indicatorTopPadding),
                horizontalArrangement = Arrangement.Center
            ) {
                // One dot is drawn per page. Every dot gets a circular border in indicatorColor.
                chunkedList.forEachIndexed { index, _ ->
                    Box(
                        modifier = Modifier
                            .padding(horizontal = indicatorSpacing)
                            .size(indicatorSize)
                            .clip(CircleShape)
                            .border(1.dp, indicatorColor, CircleShape)
                            .background(
                                color = if(
                                    currentPage == index
                                ){
                                    // Only the current page's dot is filled, so the other dots
                                    // show just their outline.
                                    indicatorColor
                                }else {
                                    Color.Transparent
                                }
                            )
                    )
                }
            }
        }
    }
}
