/*
 * Shows pack tags as a scrollable tab row above a horizontal pager, fed by the packs, loading flag
 * and selected index of TagPackLandingViewModel. The tags come from the packs response, and the
 * tab row and pager are only built when there is at least one tag. The starting page comes from
 * the slug or the saved index. Tab taps and finished swipes both report the page back through
 * selectTag. LoadingContent and, while loading, CenterProgress are composed after the pager
 * whatever the tag count.
 */
package unnamed

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch

import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.CenterProgress
import mm.cws.telenor.app.composeCommon.LoadingContent
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.mvp.model.shop.tagPacksv5.TagPacksv5
import mm.cws.telenor.app.mvp.view.shop.pack.tagPackLanding.TagPackLandingViewModel

@ExperimentalFoundationApi
@ExperimentalAnimationApi
@Composable
@ExperimentalMaterial3Api
fun PackLandingScreenContent(modifier: Modifier = Modifier,slug: String? = null,label: String? = null) {

    val viewModel = hiltViewModel<TagPackLandingViewModel>()
    val selectedIndex by viewModel.selectedIndex.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val packsResponse by viewModel.packs.collectAsStateWithLifecycle()
    val isLoadingPacks by viewModel.loading.collectAsStateWithLifecycle()

    // The cast expects data to be TagPacksv5 or null; null data or null tags gives an empty list,
    // which skips the whole tab and pager block.
    val tags = (packsResponse.data as TagPacksv5?)?.tags ?: emptyList()

    //init view
    if (tags.isNotEmpty()) {
        // Use slug if provided, otherwise fall back to selectedIndex
        val initialPage = remember(slug, selectedIndex, tags) {
            // If slug is provided, find the index of the tag with that slug
            if (slug != null) {
                // For tags with slugs a, b, c and slug "c", this gives index 2.
                val slugIndex = tags.indexOfFirst { it.slug == slug }
                // An unknown slug gives -1 from indexOfFirst, which is mapped to page 0.
                slugIndex.takeIf { it != -1 } ?: 0
            } else {
                // A stored index outside the current tags, such as 5 with three tags, falls back
                // to page 0.
                if (selectedIndex in tags.indices) selectedIndex else 0
            }
        }

        // initialPage only takes effect when this pager state is first created; later changes to
        // it do not move an existing pager.
        val pagerState = rememberPagerState(
            initialPage = initialPage,
            pageCount = { tags.size }
        )

        Column(
            modifier = modifier) {
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                containerColor = Color.White,
                contentColor = color_social_blue,
                edgePadding = 0.dp
            ) {
                tags.forEachIndexed { index, tag ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            viewModel.selectTag(index)
                            scope.launch {
                                // selectTag has already run for the tap; once this animation
                                // stops, the LaunchedEffect below calls selectTag again with the
                                // same index.
                                pagerState.animateScrollToPage(index)
                            }
                        },

                        text = {
                            Text(
                                text = tag.title ?: "",
                                style = atomVisCfDemiBoldTextStyle,
                                color = if (pagerState.currentPage == index) color_social_blue else color_deep_blue,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                letterSpacing = 0.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 16.sp,
                                maxLines = 1
                            )
                        }
                    )
                }
            }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth()
            ) { index ->
                when(pagerState.settledPage) {
                    // Only the settled page composes its tab content, so neighbouring pages stay
                    // blank during a swipe until it settles.
                    index -> {
                        TagCommonPackTab(index, selectedTab = label)
                    }
                }
            }

            // Keying on both the page and the scroll flag reruns this when a swipe ends, so the
            // view model gets only the final page and none of the pages passed mid-scroll.
            LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
                if (!pagerState.isScrollInProgress) {
                    viewModel.selectTag(pagerState.currentPage)
                }
            }
        }
    }

    LoadingContent()
    if (isLoadingPacks) {
        CenterProgress()
    }
}
