/*
 * Renders a single-line promotional label inside a rounded gradient pill, picking the gradient
 * from the tag string.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_casual_green
import mm.cws.telenor.app.composeCommon.color_highlight_green
import mm.cws.telenor.app.composeCommon.color_pure_white
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.color_tasty_peach

/**
 * Gradient pill with a sparkle icon and [text]; nothing is drawn when [text] is null.
 * The gradient colors depend on [tag].
 */
 @Composable
fun PackageTag(modifier: Modifier = Modifier, text: String? = null, tag: String? = null) {
    // With null text the caller's modifier goes unused too, so the tag takes no space in the
    // parent layout.
    if (text != null) {
        // Matching is exact and case-sensitive: "popular" and "best-offer" start from peach, while
        // "Popular", null or any other tag falls to the green-to-blue default.
        val gradientBgColor= when(tag) {
            "popular"-> listOf(color_tasty_peach, color_highlight_green)
            "best-offer" -> listOf(color_tasty_peach, color_social_blue)
            else -> listOf(color_casual_green, color_social_blue)
        }
        // With no start or end given, the gradient runs diagonally from the top-left to the
        // bottom-right corner of the pill.
        val brush = Brush.linearGradient(gradientBgColor)
        val textColor = color_pure_white
        val sparklesResource = R.drawable.sparkles

        // Background comes before padding so the gradient also fills the 16dp by 4dp inset;
        // swapping them would paint only behind the row.
        Box(
            modifier = modifier
                .background(
                    brush = brush,
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(horizontal = 16.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(sparklesResource),
                    contentDescription = "Sparkle",
                    modifier = Modifier.size(10.dp)
                )
                // One line with an ellipsis keeps the pill's height fixed, and truncation shows
                // only when the caller's modifier limits width; the color and 11sp size override
                // the shared style.
                Text(
                    text = text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = atomVisCfDemiBoldTextStyle.copy(
                        color= textColor,
                        fontSize = 11.sp
                    )
                )
            }
        }

    }
}
