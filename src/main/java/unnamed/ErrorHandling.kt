package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn as stateInScope
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ApiMsgError
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.data.model.toApiError

// Parses the exception message and emits the resulting error
suspend fun FlowCollector<UiError>.emitError(
    exception: Exception,
    fallbackMsg: String? = null
) {
    val error = parseApiError(exception.message)
    // Gson returns null for a null message, so an exception with no message emits nothing.
    error?.let {
        // The fallback message is passed only when given, so UiError keeps its own default
        // otherwise.
        val errorState = if (fallbackMsg != null) {
            UiError(
                it.title, it.message ?: "Something went wrong",
                fallbackMsg
            )
        } else {
            UiError(
                it.title, it.message ?: "Something went wrong"
            )
        }
        emit(errorState)
    }
}

// Creates a UI state from the loading flag, data and error
fun createUiState(
    loading: Boolean = false,
    data: Any? = null,
    message: UiError? = null
): UiState<Any?> {
    return UiState(
        loading,
        data,
        message
    )
}

// Replaces a failure of the flow with an error UI state
fun Flow<Any?>.catchErrors() = this
    .catch { error ->
        val apiError = when (error.message) {
            "unsuccessful", "null data" -> {
                // These two messages are plain text rather than JSON, so they map straight to the
                // generic error without parsing.
                ApiMsgError(errors = Message(message = "Something went wrong")).toApiError()
            }

            else -> {
                parseApiError(error.message)
            }
        }

        // A missing message becomes an empty string here, whereas emitError uses "Something went
        // wrong".
        val errorState = createUiState(
            loading = false, data = null,
            message = UiError(apiError?.title, apiError?.message ?: "")
        )
        emit(errorState)
    }

// Parses the error message string into an ApiError object, if possible
fun parseApiError(message: String?): ApiError? {
    // Tries the ApiError shape first, then ApiMsgError, then a generic error; only the first
    // failure is logged.
    return try {
        Gson().fromJson(message, ApiError::class.java)
    } catch (e: Exception) {
        AppLogger.logThrowable(e)
        // Attempt to handle alternative error message format
        try {
            Gson().fromJson(message, ApiMsgError::class.java).toApiError()
        } catch (e: Exception) {
            // Falls back to a generic error
            ApiMsgError(errors = Message(message = "Something went wrong")).toApiError()
        }
    }
}

// Converts the flow to a StateFlow that starts in the loading state
fun Flow<Any?>.stateIn(viewModelScope: CoroutineScope): StateFlow<Any?> = this
    .stateInScope(
        viewModelScope, SharingStarted.WhileSubscribed(5000),
        initialValue = createUiState(loading = true)
    )

// Wraps each value in a UI state and converts the flow to a StateFlow with error handling
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T?>.toUiStateFlow(viewModelScope: CoroutineScope): StateFlow<UiState<T>> = this
    .map { createUiState(data = it) }
    .catchErrors()
    .stateIn(viewModelScope) as StateFlow<UiState<T>>
