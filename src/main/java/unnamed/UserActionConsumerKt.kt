package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.data.model.parseApiErrorFromException
import retrofit2.HttpException

@Composable
private fun CombinedConsumerContent(
    consumers: List<UserActionConsumer>,
    states: List<ConsumerState>,
    showLoading: Boolean,
    dismissable: Boolean,
    defaultTitle: String,
    defaultMessage: String,
    confirmLabel: String,
    onConfirm: ((ConsumerState.Error) -> Unit)? = null,
    onCancel: ((ConsumerState.Error) -> Unit)? = null,
) {
    //1. pair up consumer with error data. Display for first element and remove on ok
    val errors = remember { mutableStateListOf<Pair<UserActionConsumer, ConsumerState.Error>>() }
    // Each consumer gets its own collector, keyed on the consumer, so errors from all consumers go
    // into one queue in arrival order.
    consumers.forEach { consumer ->
        LaunchedEffect(consumer) {
            // 2. Collect states from consumer and when error, add to errors and display
            consumer.state.collect { state ->
                if (state is ConsumerState.Error) {
                    // Errors are queued, not replaced: a later error waits until every earlier one
                    // has been dismissed.
                    errors.add(consumer to state)
                }
            }
        }
    }

    // The loading dialog shows while any consumer is Loading, and back press cannot dismiss it.
    if (showLoading && states.any { it is ConsumerState.Loading }) {
        val properties = remember {
            DialogProperties(dismissOnBackPress = false, usePlatformDefaultWidth = false)
        }
        Dialog(
            onDismissRequest = {},
            properties = properties,
            content = { CircularProgressIndicator() },
        )
    }
    val first = errors.firstOrNull()
    if (first != null) {
        val (consumer, error) = first
        // Keyed on the error, so parsing reruns only when a new error reaches the head of the
        // queue.
        val apiError = remember(error) { parseApiErrorFromException(error.exception) }
        // A blank default title or message gives null instead, and is used only when the parsed
        // error has none.
        CommonMessageDialog(
            title = apiError?.title ?: defaultTitle.takeIf { it.isNotBlank() },
            message = apiError?.message
                ?: defaultMessage.takeIf { it.isNotBlank() },
            onOkClick = {
                errors.removeAt(0)
                consumer.reset()
                onConfirm?.invoke(error)
            },
            onDismissRequest = {
                if (dismissable) {
                    // When not dismissable, cancel does nothing and the dialog stays until OK is
                    // pressed.
                    onCancel?.invoke(error)
                    // The head is removed before reset, so the next queued error, if any, is shown
                    // next.
                    errors.removeAt(0)
                    consumer.reset()
                }
            },
            okButtonText = confirmLabel,
        )
    }
}


@Composable
fun UserActionConsumer.collectAsStateWithLifecycle(
    showLoading: Boolean = true,
    dismissable: Boolean = true,
    defaultTitle: String = stringResource(R.string.sorry),
    defaultMessage: String = stringResource(R.string.something_went_wrong),
    confirmLabel: String = stringResource(R.string.label_okay),
    onConfirm: ((ConsumerState.Error) -> Unit)? = null,
    onCancel: ((ConsumerState.Error) -> Unit)? = null,
): ConsumerState {
    val state by this.state.collectAsStateWithLifecycle()
    CombinedConsumerContent(
        consumers = remember(this) {
            listOf(
                this,
            )
        },
        states = listOf(state),
        showLoading = showLoading,
        dismissable = dismissable,
        defaultTitle = defaultTitle,
        defaultMessage = defaultMessage,
        confirmLabel = confirmLabel,
        onConfirm = onConfirm,
        onCancel = onCancel,
    )
    return state
}

fun ConsumerState.getSuccessValue(): Any? {
    return (this as? ConsumerState.Success)?.value
}

/**
 * Null for any exception that is not a Retrofit HttpException.
 */
fun Exception.getHttpStatusCode(): Int? = (this as? HttpException)?.code()


/**
 * Launches an [action] under a [UserActionConsumer], emitting [ConsumerState.Loading] before the action begins.
 * Nothing is run if the consumer is already loading.
 * Once the action completes successfully, [ConsumerState.Success] is emitted with the result.
 * If the action throws an exception, [ConsumerState.Error] is emitted with the thrown exception.
 *
 * @param action A suspendable function to be executed. It can throw exceptions.
 */
fun <A> CoroutineScope.consumeAction(consumer: UserActionConsumer, action: suspend () -> A) {
    launch {
        consumeActionSuspend(
            consumer = consumer,
            action = {
                action()
            },
        )
    }
}

/**
 * Suspending implementation that emits:
 * - [ConsumerState.Loading] immediately
 * - [ConsumerState.Success] if the [action] completes successfully
 * - [ConsumerState.Error] if an exception is thrown, or [ConsumerState.Idle] if that exception is ignored
 *
 * @param consumer The [UserActionConsumer] holding a [MutableStateFlow] for state updates.
 * @param ignorePredicate Predicate to check if the exception must be ignored.
 * @param ignoredExceptions Set of exception types to ignore.
 * @param skipIfLoading If true, skip execution if the consumer is already in a loading state.
 * @param scope Not used; the action runs in the calling coroutine.
 * @param action A suspendable function to be executed. It can throw exceptions.
 * @param A The result type of the [action].
 */
suspend fun <A> consumeActionSuspend(
    consumer: UserActionConsumer,
    skipIfLoading: Boolean = true,
    ignoredExceptions: Set<KClass<out Exception>> = setOf(),
    scope: CoroutineScope? = null,
    ignorePredicate: (Exception) -> Boolean = { false },
    action: suspend () -> A,
): A? {

    // A skipped call returns null without emitting anything.
    if (skipIfLoading && consumer.state.value is ConsumerState.Loading) {
        return null
    }

    consumer.state.emit(ConsumerState.Loading)

    return try {
        // The result may itself be null, so a null return does not tell success, skip and failure
        // apart.
        val result = action()

        consumer.state.emit(ConsumerState.Success(result))
        result
    } catch (e: CancellationException) {
        consumer.reset()
        throw e
    } catch (throwable: Exception) {
        throwable.printStackTrace()

        // The set check matches the exact exception class only, not its subclasses. An ignored
        // exception resets the state to Idle instead of leaving it Loading.
        if (!ignorePredicate(throwable) && !ignoredExceptions.contains(throwable::class)) {
            consumer.state.emit(ConsumerState.Error(throwable))
        } else {
            consumer.state.emit(ConsumerState.Idle)
        }

        null
    }
}

/** Runs [action] under this consumer in the calling coroutine (see [consumeActionSuspend]). */
suspend fun <A> UserActionConsumer.consumeActionWithState(action: suspend () -> A): A? =
    consumeActionSuspend(consumer = this, skipIfLoading = true, action = action)
