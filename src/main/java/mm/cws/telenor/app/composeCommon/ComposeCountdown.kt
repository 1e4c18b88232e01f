package mm.cws.telenor.app.composeCommon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay
import java.util.Locale
import unnamed.AppLogger

@Composable
fun ComposeCountdown(
    initialTimeInMillis: Long,
    intervalInMillis: Long = 1000L,
    onTick: (String, Long) -> Unit = { _, _ -> },
    onFinish: () -> Unit = {}
) {
    var timeInMillis by remember {
        mutableLongStateOf(initialTimeInMillis)
    }

    AppLogger.logTaggedText("ComposeCountdown", "initial time $initialTimeInMillis and time $timeInMillis")
    // Restart once the previous countdown has run out, only when the caller hands in a new initial
    // time (the OTP screen's resend sets it back to 60000); an unchanged one lets onFinish run.
    remember(initialTimeInMillis) {
        if (timeInMillis == 0L && initialTimeInMillis > intervalInMillis) {
            timeInMillis = initialTimeInMillis
        }
    }
    AppLogger.logTaggedText("ComposeCountdown", "initial after time $initialTimeInMillis and time $timeInMillis")
    // Keyed on the remaining time, so each decrement relaunches this effect and gives one tick per
    // interval. If the interval does not divide the start time, the value drops below zero and the
    // <= 0 check still finishes.
    LaunchedEffect(timeInMillis) {
        if (timeInMillis <= 0L) {
            onFinish()
        } else {
            delay(intervalInMillis)
            timeInMillis -= intervalInMillis
        }
    }

    onTick(formatTime(timeInMillis), timeInMillis)
}

/**
 * Minutes wrap at 60, so hours are dropped: 125000 ms gives "02:05".
 */
fun formatTime(ms: Long): String {
    val seconds = (ms / 1000) % 60
    val minutes = (ms / 60000) % 60
    return String.format(Locale.US, "%02d:%02d", minutes, seconds)
}
