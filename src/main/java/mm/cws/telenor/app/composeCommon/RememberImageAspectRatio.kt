/*
 * Works out an image's width-to-height ratio for Compose layout. It first takes a synchronous
 * cached size for the image URL, or else the fallback, and holds the result as state. If no ratio
 * is known, an effect loads the size asynchronously and sets the ratio, which recomposes callers.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.data.model.getImgUrl
import unnamed.ImageSizeCache

@Composable
fun rememberImageAspectRatio(
    url: ImageUrl?,
    fallback: Float? = null,
): Float? {
    val imageUrl: String? = if (url != null) url.getImgUrl() else null

    val pair: Pair<Int, Int>? = remember(imageUrl) {
        if (imageUrl != null) ImageSizeCache.getCachedSize(imageUrl) else null
    }

    var aspectRatio by remember(url) {
        // The cached size gives the ratio straight away: 800x400 gives 2.0.
        mutableStateOf<Float?>(if (pair != null) (pair.first.toFloat() / pair.second) else fallback)
    }

    // Loads the image size only when no aspect ratio is known yet
    LaunchedEffect(imageUrl) {
        // A cached ratio or a non-null fallback skips the load, so the fallback is not replaced by
        // the real size.
        if (aspectRatio != null) return@LaunchedEffect
        if (imageUrl == null) return@LaunchedEffect
        val size = ImageSizeCache.getImageSize(imageUrl) ?: return@LaunchedEffect
        // A zero height is ignored, which leaves the ratio null rather than dividing by zero.
        if (size.second > 0) {
            aspectRatio = size.first.toFloat() / size.second
        }
    }
    return aspectRatio
}
