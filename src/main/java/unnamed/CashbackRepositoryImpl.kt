/*
 * Fetches cashback special data and maps the response, or any exception, to an ApiResult. A 2xx
 * body is re-serialised with Gson and parsed into a JSON object, so a body whose status is not
 * "success" can still become a failure. HTTP errors carry the raw error body. Exceptions become a
 * failure with status code 0 and only their message kept.
 */
package unnamed

import com.google.gson.Gson
import mm.cws.telenor.app.api.apiservice.CashbackApiService
import mm.cws.telenor.app.data.model.toApiError
import org.json.JSONObject
import unnamed.AppLogger.logTaggedText
import unnamed.ApiResult.ApiFailure
import unnamed.ApiResult.ApiSuccess

/**
 * Implementation of [CashbackRepository] that communicates with the API.
 *
 * @property api CashbackApiService
 */
class CashbackRepositoryImpl(
    private val api: CashbackApiService
) : CashbackRepository {

    /**
     * Fetches the cashback special data from the API.
     *
     * @param isRefreshing Boolean indicating whether to refresh the data.
     * @return ApiResult representing the result of the API call.
     */
    override suspend fun fetchCashbackSpecialData(isRefreshing: Boolean): ApiResult<Any> {
        // Refreshing clears the shared cache before the request, even if the request then fails.
        if (isRefreshing) CacheRegistry.clearCache()
        return try {
            val response = api.getCashbackSpecialData()

            // Both the wrapper's success flag and a raw HTTP code in 200..299 are required.
            // Anything else takes the error-body branch.
            if (response.isSuccessful && response.raw().code in 200..299) {
                val rawModel = response.body()
                val gson = Gson()
                val responseString = try {
                    gson.toJson(rawModel)
                } catch (e: Exception) {
                    logTaggedText("ApiResponseOf", "Response Raw model to json string exception ----> ${e.message}")
                    null
                }

                // Any parse failure is logged and leaves jsonObject null. That skips error
                // detection, so the response is treated as a success.
                val jsonObject = try {
                    JSONObject(responseString ?: "")
                } catch (e: Exception) {
                    logTaggedText("ApiResponseOf", "json string to jsonObject exception ----> ${e.message}")
                    null
                }

                // The generic error parser is tried first. Only when it yields no title does
                // findErrorInSuccess search the JSON object for an embedded error.
                val apiError = if (jsonObject != null && jsonObject.optString("status") != "success") {
                    val defaultError = responseString?.parseApiError()
                    logTaggedText("ApiResponseOf", "Response Error ----> defaultError: ${defaultError?.title}")

                    (if (defaultError?.title.isNullOrEmpty()) {
                        responseString?.let { findErrorInSuccess(jsonObject) }?.toApiError()
                    } else {
                        defaultError
                    }).also {
                        logTaggedText("ApiResponseOf", "Response Success ----> apiError: ${it?.title}")
                    }
                } else {
                    null
                }

                // A failure is returned only when an error with a non-empty title was found. A
                // non-"success" status with no titled error still returns success.
                if (!apiError?.title.isNullOrEmpty()) {
                    ApiFailure(
                        errorObj = apiError,
                        errorBody = null,
                        exception = null,
                        statusCode = response.code()
                    )
                } else {
                    // A null body becomes Unit, so ApiSuccess always holds a non-null value.
                    ApiSuccess(rawModel ?: Unit)
                }
            } else {
                logTaggedText("ApiResponseOf", "Response error ----> ${response.message()}")
                return ApiFailure(
                    errorObj = null,
                    errorBody = response.errorBody()?.string(),
                    exception = null,
                    statusCode = response.code()
                )
            }
        } catch (e: Exception) {
            logTaggedText("ApiResponseOf", "Response Exception ----> ${e.message}")
            ApiFailure(
                errorObj = null,
                errorBody = null,
                exception = e.message,
                statusCode = 0
            )
        }
    }
}
