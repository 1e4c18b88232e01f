/*
 * Draws two kinds of dot row that show which page is current. PageIndicator reads a scrolling
 * list's LazyListState, works out a current index from its scroll position and colours one of
 * pageCount circles in a centred LazyRow. PagerIndicator reads a PagerState instead, draws nothing
 * for fewer than two pages, and lets a tap on any dot animate the pager to that page.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * The LazyListState belongs to the list being paged, not to this indicator's own LazyRow; it is
 * only read here.
 */
@Composable
fun PageIndicator(
    lazyListState: LazyListState,
    pageCount: Int,
    selectedColor: Color,
    unselectedColor: Color = Color.LightGray,
    indicatorSize: Dp = 10.dp,
    indicatorPadding: PaddingValues = PaddingValues(8.dp),
    itemWidth: Dp? = null,
    modifier: Modifier = Modifier.fillMaxWidth(),
) {
    // Count the next page as current once the first visible item is scrolled past half its width.
    // The scroll offset is in pixels, so the width is converted to pixels too.
    val itemWidthPx = itemWidth?.let { with(LocalDensity.current) { it.toPx() } }
    // derivedStateOf recomputes only when the scroll values it reads change, and readers recompose
    // only when the resulting index changes, not on every scrolled pixel.
    val currentPageIndex by remember {
        derivedStateOf {
            // With a null itemWidth, the first visible item is always current. With itemWidth
            // 100.dp at density 3, an offset above 150 px selects the next index.
            if (itemWidthPx != null && lazyListState.firstVisibleItemScrollOffset > itemWidthPx / 2) lazyListState.firstVisibleItemIndex + 1
            else lazyListState.firstVisibleItemIndex
        }
    }
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {
        // Each dot is keyed by its page index and is selected when that index equals
        // currentPageIndex; a pageCount of 0 draws no dots.
        repeat(pageCount) {
            item(key = it) {
                // Padding comes before size, so each dot takes indicatorSize plus the padding:
                // with the defaults that is 8 + 10 + 8 = 26.dp across.
                Box(
                    modifier = Modifier
                        .padding(indicatorPadding)
                        .size(indicatorSize)
                        .background(
                            color = if (currentPageIndex == it)
                                selectedColor else unselectedColor,
                            shape = CircleShape
                        )
                )
            }
        }
    }
}

/**
 * A freshly remembered state has not scrolled, so index 0 is current and the first of the 5 dots
 * is selected.
 */
@Preview
@Composable
fun PageIndicatorFirstPageSelectedPreview() {
    PageIndicator(
        lazyListState = rememberLazyListState(),
        pageCount = listOf(1,2,3,4,5).size,
        selectedColor = Color.Blue,
        unselectedColor = Color.LightGray
    )
}

@Composable
fun PagerIndicator(modifier: Modifier = Modifier,
                   pagerState: PagerState,
                   contentPadding: PaddingValues = PaddingValues(bottom = 16.dp)
) {
    // Taken before the early return, so the remembered scope is requested in every composition
    // whatever the page count.
    val scope = rememberCoroutineScope()
    // With zero or one page no indicator is shown.
    if (pagerState.pageCount < 2) return
    Box(modifier, contentAlignment = Alignment.Center){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(pagerState.pageCount) {
                // clickable comes before padding, so the touch area is 16.dp by 8.dp while the
                // clipped, bordered circle is 8.dp; the current page's dot is filled with
                // color_breeze_blue and the others stay transparent inside their outline.
                Box(
                    modifier = Modifier
                        .clickable {
                            // animateScrollToPage suspends, so it runs in the composition's scope,
                            // which is cancelled when the indicator leaves composition.
                            scope.launch {
                                pagerState.animateScrollToPage(it)
                            }
                        }
                        .padding(horizontal = 4.dp)
                        .width(8.dp)
                        .height(8.dp)
                        .clip(CircleShape)
                        .border(1.dp, color_breeze_blue, CircleShape)
                        .background(
                            if (pagerState.currentPage == it) color_breeze_blue else Color.Transparent
                        )
                )
            }
        }
    }
}
