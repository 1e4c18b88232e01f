/*
 * A failed call: a required message plus an optional parsed error and HTTP code.
 */
package mm.cws.telenor.app.api.model

import mm.cws.telenor.app.data.model.ApiError

data class ApiErrorResponse<T>(
    val errorMessage: String,
    val apiError: ApiError? = null,
    val responseCode: Int? = null
) : ApiBaseResponse<T>()
