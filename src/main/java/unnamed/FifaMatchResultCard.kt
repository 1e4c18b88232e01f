/*
 * Renders one match result card: a dark blue strip with the two teams on either side of a centred
 * score, an optional coloured chip below it reporting how the user's prediction fared, and a badge
 * laid over the side that was predicted. The card turns the FifaMatch into a match status, a
 * prediction result and a predicted side through extension calls. Those three values drive every
 * branch: the score text, the full time label, clickability, chip visibility and badge placement.
 * footerDetails and predictionBackground map a prediction result to the chip's icon, text and
 * gradient. Sample teams and matches at the top cover a win, a loss, a draw and a cancelled match.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle
import mm.cws.telenor.app.composeCommon.color_bright_slate
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_dark_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.color_sweet_pink
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatch
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatchPrediction
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaTeam

/**
 * Shared sample teams with null flag URLs, reused across several of the sample matches below.
 */
private val brazilTeam = FifaTeam(
    id = "t1",
    title = "Brazil",
    flagUrl = null,
)

private val argentinaTeam = FifaTeam(
    id = "t2",
    title = "Argentina",
    flagUrl = null,
)

private val franceTeam = FifaTeam(
    id = "t3",
    title = "France",
    flagUrl = null,
)

private val bosniaTeam = FifaTeam(
    id = "t4",
    title = "BOSNIA And HERZEGOVINA",
    flagUrl = null,
)

/**
 * Four sample matches: a 2-1 with a correct team_a pick, a 1-0 with an incorrect team_b pick, a
 * 1-1 with a correct draw pick, and a cancelled match with null scores and a null isCorrect.
 */
private val sampleMatches = listOf(
    FifaMatch(
        id = "1",
        scoreA = 2,
        scoreB = 1,
        status = "full_time",
        teamA = brazilTeam,
        teamB = argentinaTeam,
        matchPrediction = FifaMatchPrediction(
            prediction = "team_a",
            isCorrect = true,
        ),
    ),
    FifaMatch(
        id = "2",
        scoreA = 1,
        scoreB = 0,
        status = "full_time",
        teamA = FifaTeam(
            id = "t5",
            title = "South Korea",
            flagUrl = null,
        ),
        teamB = bosniaTeam,
        matchPrediction = FifaMatchPrediction(
            prediction = "team_b",
            isCorrect = false,
        ),
    ),
    FifaMatch(
        id = "3",
        scoreA = 1,
        scoreB = 1,
        status = "full_time",
        teamA = franceTeam,
        teamB = FifaTeam(
            id = "t6",
            title = "Spain",
            flagUrl = null,
        ),
        matchPrediction = FifaMatchPrediction(
            prediction = "draw",
            isCorrect = true,
        ),
    ),
    FifaMatch(
        id = "4",
        scoreA = null,
        scoreB = null,
        status = "cancelled",
        teamA = brazilTeam,
        teamB = bosniaTeam,
        matchPrediction = FifaMatchPrediction(
            prediction = "team_a",
            isCorrect = null,
        ),
    ),
)

/**
 * showPrediction only hides the chip below the strip, not the overlaid badge, and onClick is
 * ignored whenever the card works out that it is not clickable.
 */
@Composable
fun FifaMatchResultCard(
    modifier: Modifier = Modifier,
    item: FifaMatch,
    showPrediction: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // Computed once and reused for the score text, the full time label, clickability and the
    // badge, so every branch works from the same status.
    val matchStatus = item.toMatchStatus()
    // A cancelled match shows the localized vs text instead of a score. Otherwise each missing
    // score becomes "?", so scoreA 2 and scoreB null gives "2 - ?".
    val scoreText = when (matchStatus) {
        MatchStatus.CANCELLED -> stringResource(StringResourceIds.vs)
        else -> "${(item.scoreA ?: "?")} - ${(item.scoreB ?: "?")}"
    }
    val isFullTime = matchStatus == MatchStatus.FULL_TIME
    val predictionResult = item.toPredictionResult()
    // cards are not clickable for cancelled matches or when we don't know the result
    val isClickable =
        onClick != null && matchStatus != MatchStatus.CANCELLED && predictionResult != PredictionResult.UNKNOWN

    // The Box stacks the clipped card and the prediction badge. Because the badge is a sibling of
    // the Column rather than inside it, the rounded clip does not cut it. When isClickable is
    // false the clickable modifier is disabled, so taps do nothing even if onClick was passed.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = isClickable, onClick = { onClick?.invoke() }),
        contentAlignment = Alignment.TopStart,
    ) {
        // Clipping here rounds the corners of both the team strip and the chip backgrounds, which
        // are drawn inside this Column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(10.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // top section with the teams and the score
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color_pale_dark_blue)
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each team column has weight 1f, so the two team slots split equally the width
                // left over by the score column. A null team drops its slot, and the other team
                // then takes all the remaining width.
                item.teamA?.let {
                    FifaTeamColumn(
                        modifier = Modifier.weight(1f),
                        team = it,
                    )
                }
                // The score column has no weight, so it takes only the width of its text and sits
                // between the two weighted team slots.
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Both branches show the same text in the same colour and size. The cancelled
                    // one uses the medium style with medium weight, and the others use the bold
                    // style.
                    if (matchStatus == MatchStatus.CANCELLED) {
                        Text(
                            text = scoreText,
                            textAlign = TextAlign.Center,
                            style = atomVisCfMediumTextStyle.copy(
                                color = Color(0xFF070952),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Medium,
                            ),
                        )
                    } else {
                        Text(
                            text = scoreText,
                            textAlign = TextAlign.Center,
                            style = atomVisCfBoldTextStyle.copy(
                                color = Color(0xFF070952),
                                fontSize = 20.sp,
                            ),
                        )
                    }
                    // Only full time matches get the label under the score; other statuses that
                    // are not cancelled show the score alone.
                    if (isFullTime) {
                        Text(
                            text = stringResource(StringResourceIds.full_time),
                            textAlign = TextAlign.Center,
                            style = atomVisCfMediumTextStyle.copy(
                                color = Color(0xFF070952),
                                fontSize = 14.sp,
                            ),
                        )
                    }
                }
                item.teamB?.let {
                    FifaTeamColumn(
                        modifier = Modifier.weight(1f),
                        team = it,
                    )
                }
            }
            // prediction chip, shown only when asked for and the result is known
            if (showPrediction && predictionResult != PredictionResult.UNKNOWN) {
                // footerDetails is only reached here, where UNKNOWN is already excluded, so its
                // UNKNOWN branch with empty text is never rendered by this card.
                val (icon, text) = footerDetails(predictionResult)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(predictionResult.predictionBackground())
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // contentDescription is null, so accessibility services skip the icon and read
                    // only the text next to it.
                    Icon(
                        modifier = Modifier.size(24.dp),
                        imageVector = icon,
                        contentDescription = null,
                        tint = Color(0xFFFFFFFF)
                    )
                    Text(
                        text = text,
                        style = atomVisCfDemiBoldTextStyle.copy(
                            fontSize = 14.sp,
                            color = Color.White,
                            fontWeight = FontWeight(600),
                        ),
                    )
                }
            }
        }

        // prediction marker placed over the card on the predicted side
        // at the cancelled flow we don't display the marker
        if (matchStatus != MatchStatus.CANCELLED) {
            // The badge is left out for cancelled matches. For all other statuses, the predicted
            // side from toMatchOutcome chooses the badge position.
            val uiOutcome = item.toMatchOutcome()
            // TEAM_A and TEAM_B pin the badge to the top corners, shifted down 12dp to match the
            // strip's vertical padding. DRAW sits at the top centre with no offset.
            val iconModifier: Modifier = when (uiOutcome) {
                PredictionSide.TEAM_A -> Modifier
                    .align(Alignment.TopStart)
                    .offset(y = 12.dp)

                PredictionSide.DRAW -> Modifier.align(alignment = Alignment.TopCenter)

                PredictionSide.TEAM_B -> Modifier
                    .align(alignment = Alignment.TopEnd)
                    .offset(y = 12.dp)
            }
            // The badge gets both the prediction result and the side, and unlike the chip it is
            // called even when the result is UNKNOWN.
            PredictionBadge(
                modifier = iconModifier,
                result = predictionResult,
                side = uiOutcome,
            )
        }
    }
}

// icon and text of the prediction chip for each prediction result
@Composable
private fun footerDetails(predictionResult: PredictionResult): Pair<ImageVector, String> {
    // CANCELLED pairs the success icon with its own cancelled text. UNKNOWN returns the success
    // icon with an empty string.
    return when (predictionResult) {
        PredictionResult.CORRECT -> Icons.Filled.icSuccess to stringResource(StringResourceIds.fifa_your_prediction_was_correct)
        PredictionResult.INCORRECT -> Icons.Filled.icFailure to stringResource(StringResourceIds.fifa_your_prediction_was_incorrect)
        PredictionResult.CANCELLED -> Icons.Filled.icSuccess to stringResource(StringResourceIds.fifa_the_match_was_cancelled)
        PredictionResult.UNKNOWN -> Icons.Filled.icSuccess to ""
    }
}

// background brush of the prediction chip for each prediction result
private fun PredictionResult.predictionBackground(): Brush {
    // CORRECT gets a left-to-right blue gradient and INCORRECT a pink to purple one. Every other
    // result, CANCELLED included, gets a slate to deep blue linear gradient, which by default runs
    // diagonally from the chip's top left to its bottom right.
    return when (this) {
        PredictionResult.CORRECT, PredictionResult.INCORRECT -> Brush.horizontalGradient(
            colors = when (this) {
                PredictionResult.CORRECT -> listOf(
                    color_social_blue,
                    Color(0xFF2449F9)
                )

                PredictionResult.INCORRECT -> listOf(
                    color_sweet_pink,
                    Color(0xFF8900F2),
                )

                else -> listOf(color_bright_slate, color_deep_blue)
            },
        )

        else -> Brush.linearGradient(
            colors = listOf(
                color_bright_slate,
                color_deep_blue,
            ),
        )
    }
}
