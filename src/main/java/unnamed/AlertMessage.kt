package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A message the complaint's one-time-code step and second form show in a dialog; [type]
 * "complaint" (the answer to a filed complaint) takes the user back to the dashboard.
 */
data class AlertMessage(val title: String? = null, val message: String, val type: String? = null)

/** The backend's error for [exception] as the message of the given [type]. */
suspend fun handleError(collector: FlowCollector<AlertMessage?>, exception: Exception, type: String?) {
    val error = parseApiError(exception.message)
    collector.emit(AlertMessage(error?.title, error?.message ?: "Something went wrong", type))
}

suspend fun FlowCollector<AlertMessage?>.emitError(exception: Exception) = handleError(this, exception, null)

/** The one-time-code step's state: requesting or sending, its message, the seconds until a new code. */
data class NcOtpUiState(val isLoading: Boolean = false, val message: AlertMessage? = null, val data: Int? = null)
