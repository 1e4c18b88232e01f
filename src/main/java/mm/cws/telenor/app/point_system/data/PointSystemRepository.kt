/*
 * Fetches the partner shop locator and turns the response into an ApiResult. After an HTTP 2xx
 * response, Gson re-serialises the body and the result is loaded into a JSONObject so its status
 * field can be checked. A status other than success is treated as an error, described first by
 * parseApiError and, if that yields no title, by findErrorInSuccess. A failure carries the error
 * object, error body or exception message, and a success is finally narrowed from StoreLocatorDto
 * to its data field.
 */
package mm.cws.telenor.app.point_system.data

import com.google.gson.Gson
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.toApiError
import mm.cws.telenor.app.point_system.data.model.storeLocator.StoreLocatorDto
import org.json.JSONObject
import unnamed.findErrorInSuccess
import unnamed.parseApiError
import unnamed.ApiResult
import unnamed.AppLogger
import unnamed.HomeSessionManager

class PointSystemRepository(
    private val apiService: PointSystemApi,
    private val dataManager: HomeSessionManager
) {

    suspend fun fetchPartnerShopLocator() = try {
        val response = apiService.getPartnerShopLocator(
            dataManager.lang
        )
        if (response.isSuccessful && response.raw().code in 200..299) {
            var responseRawModelToJsonString: String? = null
            var responseRawModelJsonObject: JSONObject? = null
            try {
                responseRawModelToJsonString = Gson().toJson(response.body())
            } catch (e: Exception) {
                AppLogger.appLog("ApiResponseOf", "Response Raw model to json string exception ----> ${e.message}")
            }
            try {
                // If serialisation failed, the empty string makes JSONObject throw and the object
                // stays null; the status check below is then skipped, so the body is treated as
                // successful.
                responseRawModelJsonObject = JSONObject(responseRawModelToJsonString ?: "")
            } catch (e: Exception) {
                AppLogger.appLog("ApiResponseOf", "json string to jsonObject exception ----> ${e.message}")
            }
            var defaultError: ApiError? = null
            var apiError: ApiError? = null
            // A body without a status field also enters this branch, since optString returns an
            // empty string for it.
            if (
                responseRawModelJsonObject != null &&
                responseRawModelJsonObject.optString("status") != "success"
            ) {
                defaultError = if (responseRawModelToJsonString != null) {
                    responseRawModelToJsonString.parseApiError()
                } else {
                    null
                }
                AppLogger.appLog("ApiResponseOf", "Response Error ----> defaultError: ${defaultError?.title}")
                apiError = defaultError
                if (apiError?.title.isNullOrEmpty()) {
                    apiError = if (responseRawModelToJsonString != null) {
                        findErrorInSuccess(
                                responseRawModelJsonObject
                            )?.toApiError()
                    } else {
                        null
                    }
                }
                AppLogger.appLog("ApiResponseOf", "Response Success ----> apiError: ${apiError?.title}")
            }
            // A null body with no error title still fails, with only the HTTP code set.
            if (apiError?.title.isNullOrEmpty()) {
                response.body()?.let { ApiResult.ApiSuccess(data = it) } ?: ApiResult.ApiFailure(errorObj = null, errorBody = null, exception = null, statusCode = response.code())
            } else {
                ApiResult.ApiFailure(errorObj = apiError, errorBody = null, exception = null, statusCode = response.code())
            }
        } else {
            AppLogger.appLog("ApiResponseOf", "Response error ----> ${response.message()}")
            ApiResult.ApiFailure(errorObj = null, errorBody = response.errorBody()?.string(), exception = null, statusCode = response.code())
        }
    } catch (e: Exception) {
        AppLogger.appLog("ApiResponseOf", "Response Exception ----> ${e.message}")
        // Status code 0 marks a failure that came from a thrown exception rather than from an HTTP
        // response.
        ApiResult.ApiFailure(errorObj = null, errorBody = null, exception = e.message, statusCode = 0)
    }.run {

        when (this) {
            is ApiResult.ApiFailure -> ApiResult.ApiFailure(
                errorObj = errorObj,
                errorBody = errorBody,
                exception = exception,
                statusCode = statusCode
            )
            is ApiResult.ApiSuccess -> {
                // The cast holds because ApiSuccess is only built from response.body() above.
                ApiResult.ApiSuccess(data = (data as StoreLocatorDto).data)
            }
        }

    }

}
