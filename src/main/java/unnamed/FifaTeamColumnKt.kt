/*
 * Shows one football team as a centred column, with its flag cropped into a circle with a shadow
 * and its name in upper case below, 6 dp apart.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaTeam

@Composable
fun FifaTeamColumn(modifier: Modifier= Modifier, team: FifaTeam){

    Column(verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier) {

        // The shadow comes before the clip in the modifier chain and uses clip = false, so the
        // shadow is drawn around the circle rather than being cut off by it.
        AtomImageView(
            imageUrl = team.flagUrl,
            modifier = Modifier.height(45.dp)
                .shadow(4.dp, CircleShape, clip = false)
                .clip(CircleShape),
            contentDescription = team.title.orEmpty(),
            contentScale = ContentScale.Crop
        )
        // A null title becomes an empty string, so the flag still shows with a blank label; a long
        // name wraps to at most two centred lines.
        Text(
            team.title.orEmpty().uppercase(),
            modifier = Modifier.padding(horizontal = 4.dp),
            style = atomVisCfDemiBoldTextStyle.copy(fontSize = 14.sp,
                lineHeight = 21.sp,
                fontWeight = FontWeight(600),
                color = Color(0xFF070952)),
            maxLines = 2,
            textAlign = TextAlign.Center)
    }
}
