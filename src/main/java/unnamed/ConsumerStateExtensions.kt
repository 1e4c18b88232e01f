package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import mm.cws.telenor.app.composeCommon.CenterProgress
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs one user action through the consumer: Loading while it runs, then Success with its result
 * or Error with what it threw. Returns the result, or null when it failed.
 */
suspend fun <T> consumeActionSuspend(consumer: UserActionConsumer, action: suspend () -> T): T? {
    consumer.state.value = ConsumerState.Loading
    return try {
        action().also { consumer.state.value = ConsumerState.Success(it) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.logThrowable(e)
        consumer.state.value = ConsumerState.Error(e)
        null
    }
}

/** The consumer's state for the composition; a progress indicator shows while the action runs. */
@Composable
fun UserActionConsumer.collectConsumerState(): State<ConsumerState> {
    val current = state.collectAsState()
    if (current.value is ConsumerState.Loading) CenterProgress()
    return current
}
