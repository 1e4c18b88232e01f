/*
 * Wraps a suspending Retrofit call into an AssociateApiResponse, so callers get a success flag
 * with a payload or a failure with a parsed ApiError and never see an exception. The response's
 * data attribute is returned as the payload. The error comes from the HTTP error body via
 * getErrorMessage, or from the thrown exception.
 */
package unnamed

import mm.cws.telenor.app.associate.data.model.ApiResponse
import mm.cws.telenor.app.associate.data.model.ApiResponseData
import mm.cws.telenor.app.associate.data.model.AssociateApiResponse
import mm.cws.telenor.app.data.model.parseApiErrorFromException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

suspend fun <T> callApi(function: suspend () -> Response<ApiResponse<T>>): AssociateApiResponse<Any> {
    return callApiInternal(function)
}

private suspend fun <T> callApiInternal(function: suspend () -> Response<ApiResponse<T>>): AssociateApiResponse<Any> {
    try {
        val response: Response<ApiResponse<T>> = function.invoke()
        if (response.isSuccessful) {
            // Any successful response counts as success even when the body, its data or the
            // attribute is null. The payload is then simply null.
            return AssociateApiResponse(
                true,
                response.body()?.data?.attribute
            )
        } else {
            return AssociateApiResponse(
                false,
                null,
                response.getErrorMessage(),
            )
        }
    } catch (e: CancellationException) {
        // CancellationException is an Exception, so without this rethrow the catch below would
        // turn coroutine cancellation into an ordinary failure response.
        throw e
    } catch (e: Exception) {
        return AssociateApiResponse(
            false,
            null,
            parseApiErrorFromException(e),
        )
    }
}

/** The error body of a failed answer as the app's ApiError, or null when it is absent or not one. */
fun Response<*>.getErrorMessage(): mm.cws.telenor.app.data.model.ApiError? =
    mm.cws.telenor.app.data.model.parseApiErrorFromErrorBody(errorBody()?.string())
