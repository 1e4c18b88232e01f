/*
 * Shows image segments in a horizontally scrolling row and opens a segment's link when it is
 * clicked. Each item is exactly one screen wide and keeps a fixed aspect ratio. RedeemImageItem
 * loads the image from its URL and shows a fallback drawable on error.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.point_system.data.model.PointDashImageSegment

@Composable
fun RedeemImages(
    redeemImage: List<PointDashImageSegment>
) {

    val config = LocalConfiguration.current
    // Each item is as wide as the screen, so one image fills the visible width of the row.
    val screenWidth = config.screenWidthDp.dp

    // find deep link navigator
    val deepLinkNavigator = deepLinkNavigator()

    LazyRow(modifier = Modifier.fillMaxWidth()) {
        // Each item gets its own click action bound to its segment. The aspect ratio sets the
        // height to width divided by 3.504673; for example, 360dp wide gives about 102.7dp high.
        items(redeemImage) { it ->
            RedeemImageItem(
                item = it,
                modifier = Modifier
                    .width(screenWidth)
                    .aspectRatio(3.504673f)
                    .clickable(
                        onClick = RedeemImageClickAction(deepLinkNavigator, segment = it)
                    )
            )
        }
    }
}

@Composable
fun RedeemImageItem(
    item: PointDashImageSegment,
    modifier: Modifier
) {
    // If the image fails to load, icon_tm_blue_multi_ac is shown instead.
    AtomImageView(
        imageUrl = item.image,
        modifier = modifier,
        errorResId = DrawableResources.icon_tm_blue_multi_ac
    )
}
