/*
 * Lays out a horizontally scrolling row of caller-drawn items under an optional title with a
 * see-more action. CardListRow stacks the title and a LazyRow in a Column spaced by
 * sectionSpacing. contentPadding is split: top and bottom pad the whole column, while start and
 * end pad both the title and the row's scrollable content, so the title and the first item line
 * up. The default flingBehavior is built from whichever lazyState is in effect, so snapping to
 * items also follows a state the caller passes in.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle

/**
 * Generic over the item type; itemComposable gets each item together with its index in list. The
 * opt-in covers the experimental snap fling API used in the defaults.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> CardListRow(
    list: List<T>,
    title: String? = null,
    onClickSection: (() -> Unit)? = null,
    modifier: Modifier = Modifier.fillMaxWidth(),
    itemSpacing: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    sectionTextStyle: TextStyle = atomVisCfBoldTextStyle.copy(
        color = colorResource(id = R.color.deep_blue),
        fontSize = 13.sp,
        textAlign = TextAlign.Center
    ),
    lazyState: LazyListState = rememberLazyListState(),
    flingBehavior: FlingBehavior = rememberSnapFlingBehavior(SnapLayoutInfoProvider(lazyState)),
    sectionSpacing: Dp = 8.dp,
    seeMoreText: String = stringResource(id = R.string.point_see_more),
    itemComposable: @Composable (T, Int) -> Unit,
) {
    Box(modifier = modifier) {
        // Paddings are resolved once; later changes of contentPadding are not picked up.
        val bottomPadding = remember { contentPadding.calculateBottomPadding() }
        val topPadding = remember { contentPadding.calculateTopPadding() }
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = topPadding, bottom = bottomPadding),
            verticalArrangement = Arrangement.spacedBy(sectionSpacing)
        ) {
            // Like the vertical values, these are fixed on first composition. They are read as LTR
            // and then reapplied as start and end, so relative paddings keep their own sides.
            val startPadding = remember { contentPadding.calculateStartPadding(LayoutDirection.Ltr) }
            val endPadding = remember { contentPadding.calculateEndPadding(LayoutDirection.Ltr) }
            // With a null title no heading is emitted, and the row sits directly under the top
            // padding.
            title?.apply {
                // The see-more action shows only when onClickSection is non-null; the lambda still
                // guards the call with a safe invoke.
                SectionTitlePaddingLayout(
                    modifier = Modifier.fillMaxWidth().padding(start = startPadding, end = endPadding),
                    label = this,
                    hasSeeMore = onClickSection != null,
                    sectionTextStyle = sectionTextStyle,
                    seeMoreText = seeMoreText,
                    onClickSeeMore = { onClickSection?.invoke() }
                )
            }
            // Padding through contentPadding, not a modifier, lets items scroll through the padded
            // edges instead of being clipped at them.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = lazyState,
                contentPadding = PaddingValues(
                    start = startPadding,
                    end = endPadding
                ),
                horizontalArrangement = Arrangement.spacedBy(itemSpacing),
                flingBehavior = flingBehavior
            ) {
                // No key is given, so each item's remembered state follows its position, not its
                // identity.
                itemsIndexed(list) { index, item ->
                    itemComposable(item, index)
                }
            }
        }
    }
}
