/*
 * Draws a clickable "see more" row: a blue bold label followed by a small right-arrow icon.
 * Tapping the row parses the SeeMore URL into a Uri and passes it to the deep-link navigator. If
 * there is no SeeMore or no URL, the tap does nothing. A missing title falls back to the "SEE
 * MORE" label.
 */
package mm.cws.telenor.app.composeCommon

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.mvp.model.dashboardv2.SeeMore

@Composable
fun SeeMoreComponent(
    modifier: Modifier = Modifier,
    seeMore: SeeMore? = null,
) {
    // This may be null, and then the tap is ignored.
    val deeplinkNavigator = deepLinkNavigator()
    Row(
        modifier = modifier.clickable {
            seeMore?.url?.let { url ->
                deeplinkNavigator?.handleUriWithMapping(Uri.parse(url))
            }
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = seeMore?.title ?: "SEE MORE",
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = atomVisCfBoldFontFamily,
                fontWeight = FontWeight(600),
                color = color_social_blue,
                textAlign = TextAlign.Center
            )
        )
        // A null content description marks the arrow as decorative, so screen readers announce
        // only the label.
        Icon(
            modifier = Modifier
                .padding(2.dp)
                .width(12.dp)
                .height(12.dp),
            painter = painterResource(R.drawable.icon_right_arrow),
            contentDescription = null,
            tint = color_social_blue
        )
    }
}
