/*
 * Shows a banner block in which a title line sits above a clickable image, both taken from one
 * FifaBannerImage. fifaBannerSection stacks them in a full-width column with 8dp gaps. It hands
 * fifaBanner a modifier that fills the width and clips to 5dp rounded corners, and fifaBanner adds
 * the click handler before passing it to AtomImageView.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle

/**
 * The caller's modifier sizes only the outer column, and the image gets its own new modifier
 * chain.
 */
@Suppress("ComposableNaming")
@Composable
fun fifaBannerSection(
    bannerImage: FifaBannerImage,
    onBannerClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null title becomes an empty string, so the Text is still composed and not removed.
        Text(
            text = bannerImage.title ?: "",
            fontWeight = FontWeight.Companion.j(),
            style = atomVisCfDemiBoldTextStyle.copy(
                color = Color.Companion.h(),
                fontSize = 14.sp
            )
        )
        fifaBanner(
            bannerImage = bannerImage,
            onBannerClick = onBannerClick,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp))
        )
    }
}

/**
 * Because clickable is chained after the section's clip, the clickable area and its touch feedback
 * follow the rounded shape.
 */
@Suppress("ComposableNaming")
@Composable
fun fifaBanner(
    bannerImage: FifaBannerImage,
    onBannerClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The title is reused as the content description, and a placeholder drawable is supplied
    // alongside the remote URL.
    AtomImageView(
        imageUrl = bannerImage.imageUrl,
        imageModifier = modifier
            .clickable(onClick = onBannerClick),
        placeholderDrawable = R.drawable.atom_update_switch_dialog_banner,
        contentDescription = bannerImage.title,
        contentScale = ContentScale.Companion.d()
    )
}
