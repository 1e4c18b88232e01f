package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_dark_blue
import mm.cws.telenor.app.composeCommon.color_social_blue

@Composable
fun HistoryItemCard(
    modifier: Modifier = Modifier,
    item: FifaHistory,
) {
    // clip comes before background so the fill takes the 10dp rounded shape, and padding comes
    // after background so the 16dp inset lies inside the coloured area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(color_pale_dark_blue)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // weight(1f) gives the title whatever width the reward doesn't use, so a long title
            // wraps instead of pushing the reward off the row; the 8dp end padding keeps the two
            // apart.
            Text(
                text = item.matchTitle ?: "",
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                style = atomVisCfBoldTextStyle.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = color_social_blue
                )
            )
            Text(
                text = item.reward ?: "",
                style = atomVisCfBoldTextStyle.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = color_social_blue
                )
            )
        }
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = item.description ?: "",
            style = atomVisCfDemiBoldTextStyle.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = color_deep_blue
            )
        )
        // The date is passed as the format argument of the received_on string; a null date still
        // shows the string with an empty argument.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(
                id = R.string.received_on, item.date ?: ""
            ),
            style = atomVisCfDemiBoldTextStyle.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = color_deep_blue
            )
        )
    }
}
