/*
 * Wraps an API call outcome as either a success holding data or a failure holding raw error
 * details, which a failure reduces to a single error for display.
 */
package unnamed

import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.Errors
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.data.model.parseApiErrorFromErrorBody

/**
 * Represents the result of an API call.
 */
sealed interface ApiResult<out T> {
    data class ApiSuccess<out T>(val data: T) : ApiResult<T> {
        override fun toString(): String = "Success(data=$data)"
    }

    data class ApiFailure(
        val errorObj: ApiError?,
        val errorBody: String?,
        val exception: String?,
        val statusCode: Int
    ) : ApiResult<Nothing> {
        /**
         * Takes the first non-null of: the given error object, the body parsed as an error, the
         * body parsed together with the exception text, then a fixed "Something went wrong" error.
         */
        val resolvedError: ApiError =
            errorObj
                ?: parseApiErrorFromErrorBody(errorBody)
                ?: errorBody?.let { it.parseApiError(exception) }
                ?: ApiError(
                    errors = Errors(
                        message = Message("Failed", "Something went wrong")
                    )
                )

        override fun toString(): String =
            "Error(errorObj=$errorObj, errorBody=$errorBody, exception=$exception, statusCode=$statusCode)"
    }
}
