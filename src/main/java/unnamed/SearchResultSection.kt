/*
 * Renders one block of search results: an optional title, an optional clear link and a rounded,
 * shadowed card that lists each result's link title. searchData can be cut to its first limit
 * entries, and an empty list renders nothing at all. Clicking a row whose result has a link first
 * records it through the shared SearchViewModel. It then asks the deep-link navigator to open the
 * link, flagged as top-level when the URL's last path segment is in topLevelSlugs.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import mm.cws.telenor.app.api.model.responsemodel.search.Searchable
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_bright_slate
import mm.cws.telenor.app.composeCommon.color_pure_white
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.search.SearchViewModel

/**
 * Matching is exact and case-sensitive on the final path segment only, so a URL ending in /Shop or
 * /shop/offers is not treated as top-level.
 */
private val topLevelSlugs = setOf(
    "shop", "account", "settings", "special", "specials"
)

@Composable
fun SearchResultSection(
    modifier: Modifier = Modifier,
    showClear: Boolean,
    title: String?,
    searchData: List<Searchable?>,
    limit: Int?
) {
    // Obtained before the empty check, so it is requested even when nothing is drawn; the clear
    // link and every row's click act on this same instance.
    val viewModel: SearchViewModel = hiltViewModel()

    if (searchData.isNotEmpty()) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            // SpaceBetween puts the title at the start and the clear link at the end; when title
            // is null the clear link is the only child and so sits at the start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Title
                title?.let {
                    Text(
                        text = it,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            color = color_deep_blue
                        )
                    )
                }

                if (showClear) {
                    Text(
                        modifier = Modifier.clickable {
                            // Nothing here removes rows directly; what is shown after clearing
                            // depends on the searchData the caller supplies on the next
                            // composition.
                            viewModel.clearRecentSearchList()
                        },
                        text = stringResource(id = R.string.clear),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = color_social_blue,
                            textDecoration = TextDecoration.Underline
                        )
                    )
                }
            }

            // shadow comes before clip and uses clip = false so the shadow is drawn outside the
            // rounded corners; clipping first would cut the shadow off.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .shadow(4.dp, RoundedCornerShape(5.dp), clip = false)
                    .clip(RoundedCornerShape(5.dp))
                    .background(color = color_pure_white)
            ) {
                // A null limit shows every item, and a limit above the size shows all of them,
                // e.g. limit 5 on 3 items gives 3; a negative limit makes take throw.
                val data = searchData.take(limit ?: searchData.size)
                // Null entries still get a row, shown with empty text, whose click does nothing.
                itemsIndexed(data) { index, item ->

                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The navigator may be null, as the safe call below allows; then a click
                        // still stores the item but opens nothing.
                        val deepLinkNavigator = deepLinkNavigator()
                        // Title Text
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    onClick = {
                                        item?.let { searchable ->
                                            searchable.link?.let {
                                                // Only items with a non-null link are stored or
                                                // opened, and storing happens before navigation
                                                // starts.
                                                viewModel.storeSearchItem(searchable)
                                                val parsedUrl = it.url?.let { url -> Uri.parse(url) }
                                                // A missing url leaves parsedUrl null and the
                                                // membership test false; e.g. a path ending
                                                // /pages/shop counts as top-level, /shop/item does
                                                // not.
                                                val isAtTopLevel = parsedUrl?.lastPathSegment in topLevelSlugs

                                                deepLinkNavigator?.openLink(
                                                    it,
                                                    isAtTopLevel
                                                )
                                            }
                                        }

                                    }
                                )
                                .padding(horizontal = 16.dp, vertical = 16.dp),
                            text = item?.link?.title ?: "",
                            style = TextStyle(
                                fontSize = 14.sp,
                                color = color_deep_blue
                            )
                        )

                        // Divider except for the last item
                        if (index != data.lastIndex) {
                            // Items are compared by position in the limited list, so only the
                            // last displayed item gets no divider.
                            DotDivider(
                                strokeWidth = 1.dp,
                                color = color_pale_bright_slate
                            )
                        }
                    }
                }
            }
        }
    }


}
