/*
 * Renders the result card for a FIFA match prediction as a Compose column holding a title, a
 * mascot image and a message body. Whether the match's prediction result is CORRECT picks both the
 * win or lose message and the congratulation or sorry image. The match outcome supplies text that
 * is spliced into the message's {{prediction}} placeholder.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_dark_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatch

@Composable
public fun FifaResultMessageCard(
    modifier: Modifier = Modifier,
    messages: ResultMessages?,
    fifaMatch: FifaMatch,
) {
    val predictionResult = fifaMatch.toPredictionResult()
    // Any result other than CORRECT uses the lose message; a null messages makes message null, and
    // both texts then show empty.
    val message = if (predictionResult == PredictionResult.CORRECT) {
        messages?.winMessage()
    } else {
        messages?.loseMessage()
    }
    // Modifier order matters: shadow comes before clip so the shadow is drawn outside the rounded
    // shape, background after clip so its corners are rounded, and padding last so the 24 dp inset
    // sits inside the background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(10.dp)
            )
            .clip(RoundedCornerShape(10.dp))
            .background(color = color_pale_dark_blue)
            .padding(all = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message?.title ?: "",
            textAlign = TextAlign.Center,
            style = atomVisCfExtraBoldTextStyle.copy(
                color = color_social_blue,
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 28.sp
            ),
        )
        Image(
            painter = painterResource(
                id = if (predictionResult == PredictionResult.CORRECT) {
                    DrawableResources.img_fifa_muscot_congratulation
                } else {
                    DrawableResources.img_fifa_muscot_sorry
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(size = 120.dp),
            contentScale = ContentScale.Fit
        )
        // Outcome text for the placeholder: a team win formats x_team_will_win with that team's
        // title, or with an empty string when the team or its title is null; a draw uses the draw
        // string.
        val prediction = when (fifaMatch.toMatchOutcome()) {
            PredictionSide.TEAM_A -> {
                stringResource(
                    id = StringResourceIds.x_team_will_win,
                    fifaMatch.teamA?.title ?: ""
                )
            }

            PredictionSide.TEAM_B -> {
                stringResource(
                    id = StringResourceIds.x_team_will_win,
                    fifaMatch.teamB?.title ?: ""
                )
            }

            PredictionSide.DRAW -> {
                stringResource(id = StringResourceIds.draw)
            }
        }
        // Every occurrence of {{prediction}} is replaced, so for a TEAM_B outcome each placeholder
        // becomes the TEAM_B formatted text, while a message without the placeholder is shown
        // unchanged.
        Text(
            text = message?.message?.replace(
                oldValue = "{{prediction}}",
                newValue = prediction
            ) ?: "",
            textAlign = TextAlign.Center,
            style = atomVisCfBoldTextStyle.copy(
                color = color_deep_blue,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 28.sp
            ),
        )
    }
}
