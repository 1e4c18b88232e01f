package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.data.model.ImageUrl

/** A row of promotion banners (images with links). */
class EplBanner {
    data class Data(val items: List<EplBannerItem>)
}

/** One banner: its image, its link and whether the link opens in the app. */
data class EplBannerItem(
    val image: ImageUrl?,
    val link: String?,
    val isInAppLink: Boolean,
    val title: String? = null,
)

/** The banners side by side, each as wide as the row; a tap hands the banner to [onClick]. */
@Composable
fun EclipsePromotionList(
    data: EplBanner.Data?,
    contentPadding: PaddingValues = PaddingValues(),
    onClick: (EplBannerItem?) -> Unit,
) {
    LazyRow(contentPadding = contentPadding, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(data?.items.orEmpty()) { item ->
            AtomImageView(
                imageUrl = item.image,
                modifier = Modifier.fillParentMaxWidth(0.9f).height(160.dp).clickable { onClick(item) },
                contentScale = ContentScale.Crop,
            )
        }
    }
}
