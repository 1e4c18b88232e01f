/*
 * Renders a profile progress entry as a white elevated card holding an optional icon and title in
 * a row above a full-width linear progress bar. ProfileProgressCard only supplies the card frame
 * and passes the ProfileProgress to ProfileProgressContent, which reads its icon, title and
 * progressPercentage. A missing icon or title just leaves that element out, and a missing
 * percentage shows an empty bar.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.settings.ProfileProgress
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_casual_green
import mm.cws.telenor.app.composeCommon.color_pale_bright_slate
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.data.model.getImgUrl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * The caller's modifier goes to the Card, so outside sizing or padding applies to the whole card.
 */
@Composable
fun ProfileProgressCard(
    profileProgress: ProfileProgress,
    index: Int,
    modifier: Modifier = Modifier
) {

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        backgroundColor = Color.White,
        elevation = 4.dp,
    ) {
        ProfileProgressContent(profileProgress = profileProgress)
    }
}

@Composable
fun ProfileProgressContent(
    profileProgress: ProfileProgress,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // spacedBy inserts 16dp only between children that are present, so a missing icon leaves
        // no gap before the title.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image
            profileProgress.icon?.getImgUrl()?.let {
                // Drawn only when both icon and its getImgUrl result are non-null; FillBounds
                // stretches the image to the 24dp square, ignoring its aspect ratio.
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.FillBounds
                )
            }

            // Title
            profileProgress.title?.let {
                // The copy keeps the base style's other attributes while overriding color, size
                // and weight 700.
                Text(
                    text = it,
                    style = atomVisCfDemiBoldTextStyle.copy(
                        color = color_social_blue,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700)
                    )
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // progressPercentage is read as 0 to 100 and scaled to the indicator's 0 to 1 range: 45
        // becomes 0.45, and null becomes 0.
        val realValue = (profileProgress.progressPercentage ?: 0) / 100f

        LinearProgressIndicator(
            progress = realValue,
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp),
            color = color_casual_green,
            backgroundColor = color_pale_bright_slate,
        )
    }
}
