/*
 * A successful call with a body; create fills responseCode from the HTTP status.
 */
package mm.cws.telenor.app.api.model

data class ApiSuccessResponse<T>(val body: T, val responseCode: Int? = null) : ApiBaseResponse<T>()
