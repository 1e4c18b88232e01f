/*
 * Draws one tappable-or-static row for a roaming country: a small bordered flag-style image, then
 * the country name, laid out side by side with 12.dp between them and centred vertically. The
 * image size, scaling, text colour and style, and row padding all come from parameters with
 * defaults (40 by 25 dp, crop, 16 by 12 dp padding). The caller's modifier is applied first, so
 * the row always fills the width and adds its padding after whatever the caller set.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.color_bright_slate

/**
 * Row showing a country's image with a thin rounded border, followed by the country's name.
 * The whole row is clickable only when [onClick] is given.
 */
@Composable
public fun RoamingCountryItem(
    country: CountryItem,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    imageWidth: Dp = 40.dp,
    imageHeight: Dp = 25.dp,
    textColor: Color = Color.Unspecified,
    textStyle: TextStyle = LocalTextStyle.current,
    padding: PaddingValues = PaddingValues(
        horizontal = 16.dp,
        vertical = 12.dp,
    ),
    onClick: (() -> Unit)? = null,
) {
    // With no onClick the caller's modifier is used unchanged, so the row gets no click handling;
    // clickable sits before padding, so the padded area is tappable too.
    val clickableModifier = onClick?.let { click ->
        modifier.clickable(onClick = click)
    } ?: modifier
    Row(
        modifier = clickableModifier
            .fillMaxWidth()
            .padding(padding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keying on the URL discards the image's remembered state whenever the country's image
        // changes.
        key(country.imageUrl) {
            AtomImageView(
                country.imageUrl,
                Modifier
                    .size(imageWidth, imageHeight)
                    .border(
                        1.dp,
                        color_bright_slate,
                        RoundedCornerShape(2.dp)
                    )
                    .clip(RoundedCornerShape(2.dp)),
                contentScale = contentScale,
            )
        }
        // The fixed 13.sp size and medium weight override those in textStyle, while an unspecified
        // textColor falls back to the style's colour.
        Text(
            text = country.name,
            fontSize = 13.sp,
            color = textColor,
            fontWeight = FontWeight.Medium,
            style = textStyle,
        )
    }
}
