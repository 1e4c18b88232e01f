@file:JvmName("ApiResponseKt")

package mm.cws.telenor.app.data.model

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import unnamed.AppLogger
import unnamed.toJson2

/**
 * @return [Data] when response do have a successful data, otherwise throws [HttpException] bad request with error string
 */
fun <T> ApiResponse<T>.getDataOrThrow(): Data<T>? {
    // Any non-null errors map, even an empty one, throws, so data is returned only when errors is
    // null.
    errors?.also { map ->
        throwHttpException(map)
    }
    return data
}

private fun throwHttpException(errors: Map<String, Any?>): Nothing {
    val apiError = try {
        // An unrecognised shape returns null, and !! turns that into an empty ApiError.
        parseApiError(errors)!!
    } catch (e: Exception) {
        AppLogger.logThrowable(e)
        ApiError()
    }
    val json = apiError.toJson2()
    // Always wrapped as an HTTP 400 so callers handle it like a server error.
    throw HttpException(
        Response.error<Any>(400, json.toResponseBody("application/json".toMediaTypeOrNull()))
    )
}
