package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_social_blue
import java.time.OffsetDateTime

/** A match as its card shows it: in the matches list (predicted, open, closed) or the results. */
enum class MatchStatus { SCHEDULED, PREDICTED, RESTRICTED, FULL_TIME, CANCELLED }

/** The side the user predicted. */
enum class PredictionSide { TEAM_A, DRAW, TEAM_B }

/** How the user's prediction turned out. */
enum class PredictionResult { CORRECT, INCORRECT, CANCELLED, UNKNOWN }

/** The dialog the match details show after a predict tap. */
sealed class PredictionDialogState {
    data class Confirm(val matchId: String, val prediction: String) : PredictionDialogState()
    data class ConfirmWithPoints(val matchId: String, val prediction: String) : PredictionDialogState()
    object NotEnoughPoints : PredictionDialogState()
    object Error : PredictionDialogState()
}

/** The time left to predict, split for the countdown. */
data class RemainingTimes(val remainingMillis: Long, val hours: Long, val minutes: Long, val seconds: Long)

/** The prediction countdown of the match details. */
object FifaCountdown {
    /** The ISO end time (e.g. 2026-06-23T00:30:00+06:30) in epoch millis; 0 when it cannot be read. */
    fun getEndEpochTimeMillis(endTime: String): Long =
        runCatching { OffsetDateTime.parse(endTime).toInstant().toEpochMilli() }.getOrDefault(0L)

    fun getRemainingTimes(endMillis: Long): RemainingTimes {
        val left = (endMillis - System.currentTimeMillis()).coerceAtLeast(0L)
        val secs = left / 1000
        return RemainingTimes(left, secs / 3600, secs % 3600 / 60, secs % 60)
    }
}

val Icons.Filled.icSuccess: ImageVector get() = Icons.Filled.CheckCircle
val Icons.Filled.icFailure: ImageVector get() = Icons.Filled.Close

/** The marker over the predicted side of a result card: a tick when right, a cross otherwise. */
@Composable
fun PredictionBadge(modifier: Modifier = Modifier, result: PredictionResult, side: PredictionSide) {
    val color = if (result == PredictionResult.CORRECT) color_social_blue else Color(0xFFE0245E)
    Box(modifier.size(24.dp).background(color, CircleShape), contentAlignment = Alignment.Center) {
        Icon(if (result == PredictionResult.CORRECT) Icons.Filled.icSuccess else Icons.Filled.icFailure,
            contentDescription = side.name, tint = Color.White, modifier = Modifier.size(18.dp))
    }
}

/** The title shown where a list has nothing (FifaEmptyDataStateUi). */
@Composable
fun FifaEmptyDataState(modifier: Modifier = Modifier, title: String) {
    Text(title, modifier.fillMaxWidth(), color = color_social_blue, fontSize = 16.sp,
        textAlign = TextAlign.Center, style = atomVisCfBoldTextStyle)
}
