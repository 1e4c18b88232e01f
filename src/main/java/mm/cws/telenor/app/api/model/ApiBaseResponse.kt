/*
 * Turns a Retrofit result into one of three subtypes, then into a Resource for callers. Both
 * create overloads choose the subtype: a Throwable always becomes an error, and a Response becomes
 * success, empty or error. toResource maps success to Resource.success, and maps both the empty
 * and error cases to Resource.error.
 */
package mm.cws.telenor.app.api.model

import retrofit2.Response
import unnamed.parseApiError

sealed class ApiBaseResponse<out T> {
    fun toResource(): Resource<T> {
        return when (this) {
            is ApiSuccessResponse<T> -> Resource.success(data = body, responseCode = responseCode)
            is ApiEmptyResponse<T> -> {
                // A null body or a 204 is reported as an error that carries only the generic
                // message, with no response code.
                Resource.error(msg = commonErrorMessage)
            }
            is ApiErrorResponse<T> -> {
                Resource.error(
                    msg = errorMessage,
                    apiError = apiError,
                    responseCode = responseCode
                )
            }
        }
    }

    companion object {
        private const val commonErrorMessage = "Something went wrong"
        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            // A thrown exception has no HTTP status, so responseCode stays null here.
            return ApiErrorResponse(error.message ?: commonErrorMessage)
        }

        fun <T> create(response: Response<T>): ApiBaseResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                // A 204 counts as empty even when body() returns a non-null value.
                if (body == null || response.code() == 204) {
                    ApiEmptyResponse()
                } else {
                    ApiSuccessResponse(
                        body = body,
                        responseCode = response.code()
                    )
                }
            } else {
                val apiError = response.parseApiError()
                // Prefer the parsed API error message, then the raw error body, then the HTTP status message
                val msg = apiError?.message ?: response.errorBody()?.string()
                // Example: with no parsed error, an empty error body and the status message "Not
                // Found", the message is "Not Found". If that is empty too, the generic message is
                // used.
                val errorMsg = if (msg.isNullOrEmpty()) {
                    response.message().ifEmpty { commonErrorMessage }
                } else {
                    msg
                }
                ApiErrorResponse(
                    errorMessage = errorMsg ?: commonErrorMessage,
                    apiError = apiError,
                    responseCode = response.code()
                )
            }
        }
    }
}
