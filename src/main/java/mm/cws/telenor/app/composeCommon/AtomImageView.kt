package mm.cws.telenor.app.composeCommon

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.data.model.getImgUrl

/**
 * A server image (the size for the screen's width, ImageUrl.getImgUrl), with the drawable shown
 * while it loads and when it is missing or fails.
 */
@Composable
fun AtomImageView(
    imageUrl: ImageUrl?,
    modifier: Modifier = Modifier,
    @DrawableRes drawableId: Int? = null,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    tint: androidx.compose.ui.graphics.Color? = null,
) {
    val placeholder = drawableId?.let { painterResource(it) }
    AsyncImage(
        model = imageUrl?.getImgUrl(),
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        onLoading = { onState?.invoke(it) },
        onSuccess = { onState?.invoke(it) },
        onError = { onState?.invoke(it) },
        contentScale = contentScale,
        colorFilter = tint?.let { androidx.compose.ui.graphics.ColorFilter.tint(it) },
    )
}
