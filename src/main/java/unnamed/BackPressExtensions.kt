/*
 * Adds a back press that steps past the fragment, and reads error text into a Message. The
 * fragment's callback disables itself and re-dispatches, so the press goes to the next enabled
 * handler or the activity's default. parseMessageError tries the ApiError shape first, then the
 * message-style shape, and gives null when the input is null or neither parses.
 */
@file:JvmName("AppExtensionsKt")

package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ApiMsgError
import mm.cws.telenor.app.data.model.Errors
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.data.model.toApiError

// Moved out of AppExtensionsKt.kt (not in the build yet), whose Java callers name the class AppExtensionsKt.
fun Fragment.interceptBackPress() {
    requireActivity().onBackPressedDispatcher
        .addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabling first is needed: otherwise the re-dispatched press would reach
                    // this same callback again and loop.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            },
        )
}

// parseMessageError and createGenericApiError moved out of AppExtensionsKt.kt for FlexiplanPurchasePresenter.
fun parseMessageError(
    input: String?,
): Message? {
    if (input == null) return null
    return try {
        // When Gson throws on the ApiError shape, the message-style shape is tried; if that also
        // throws, apiError is null and so is the result.
        val apiError = try {
            Gson().fromJson(input, ApiError::class.java)
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            try {
                Gson().fromJson(input, ApiMsgError::class.java).toApiError()
            } catch (_: Exception) {
                null
            }
        }

        apiError?.let {
            it.code = it.code
            it.requestId = it.requestId
            Message(
                title = it.title,
                message = it.message,
            )
        }
    } catch (e: Exception) {
        AppLogger.logThrowable(e)
        null
    }
}
/**
 * A null message becomes "Something went wrong", with no title and a null status.
 */
fun createGenericApiError(message: String?): ApiError =
    ApiError(
        errors = Errors(
            message = Message(
                message = message ?: "Something went wrong",
                title = null,
            ),
        ),
        status = null,
    )
