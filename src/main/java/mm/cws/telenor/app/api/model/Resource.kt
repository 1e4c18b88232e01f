/*
 * Carries a Status along with optional data, message, parsed ApiError and HTTP code. The companion
 * factories fix the status, so callers should check status before reading the nullable fields.
 */
package mm.cws.telenor.app.api.model

import mm.cws.telenor.app.data.model.ApiError

data class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val apiError: ApiError? = null,
    val msg: String? = null,
    val responseCode: Int? = null
) {
    companion object {
        /**
         * success leaves msg and apiError null.
         */
        fun <T> success(data: T, responseCode: Int? = null): Resource<T> =
            Resource(Status.SUCCESS, data, responseCode = responseCode)

        /**
         * error can carry data alongside the message and parsed error.
         */
        fun <T> error(
            msg: String? = null,
            data: T? = null,
            apiError: ApiError? = null,
            responseCode: Int? = null
        ): Resource<T> =
            Resource(
                Status.ERROR,
                data,
                msg = msg,
                apiError = apiError,
                responseCode = responseCode
            )

        /**
         * loading sets no message, error or response code.
         */
        fun <T> loading(data: T? = null): Resource<T> =
            Resource(Status.LOADING, data)
    }
}
