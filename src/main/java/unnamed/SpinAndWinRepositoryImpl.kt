/*
 * Wraps the game's remote service calls and a local history store for the current subscriber. Each
 * public fetch calls a private helper that catches thrown exceptions and passes the Retrofit reply
 * to apiResponseOf, which turns it into an ApiResult. The public method then unwraps the payload's
 * data?.attribute, or copies the failure across. Local calls all key on
 * AccountSessionManager.getMsisdn(), so they act on whichever number it returns at call time.
 */
package unnamed

import com.google.gson.Gson
import mm.cws.telenor.app.apiServiceInterfaces.SpinAndWinApiService
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.toApiError
import org.json.JSONObject
import retrofit2.Response
import kotlinx.coroutines.flow.Flow
import unnamed.ApiResult.ApiFailure as ApiResultError
import unnamed.ApiResult.ApiSuccess as ApiResultSuccess

class SpinAndWinRepositoryImpl(
    private val apiService: SpinAndWinApiService,
    private val dao: RemoteDataSource2,
    private val dataManager: HomeSessionManager
) : SpinAndWinRepository {

    /**
     * Reads the stored history for the current number, passing 0 when the gameHistoryDataOrder
     * setting is null.
     */
    override fun observeHistory(): Flow<List<SpinAndWinHistoryData>> {
        return dao.openStream(AccountSessionManager.getMsisdn(), dataManager.commonApiSettings.gameHistoryDataOrder ?: 0)
    }

    /**
     * The failure is rebuilt field by field because its type parameter differs from the helper's.
     * On success the model is data?.attribute, so a body with no data or no attribute still gives
     * a success holding null.
     */
    override suspend fun fetchDraw(): ApiResult<SpinAndWinDrawModel?> {
        return when (val result = fetchSpinAndWinDraw(dataManager.getLang())) {
            is ApiResultError -> {
                ApiResultError(result.errorObj, result.errorBody, result.exception, result.statusCode)
            }

            is ApiResultSuccess -> {
                ApiResultSuccess(result.data.data?.attribute)
            }
        }
    }

    override suspend fun fetchHistoryRange(): HistoryRange? {
       return dao.fetchItem(AccountSessionManager.getMsisdn())
    }

    override suspend fun updateHistoryOrder(order: Int) {
        dao.fetchPage(AccountSessionManager.getMsisdn(), order)
    }

    /**
     * Unwraps the same way as fetchDraw, using the language read from dataManager at call time.
     */
    override suspend fun fetchDashboard(): ApiResult<SpinAndWinDashboardModel?> {
        return when (val result = fetchSpinAndWinDashboard(dataManager.getLang())) {
            is ApiResultError -> {
                ApiResultError(result.errorObj, result.errorBody, result.exception, result.statusCode)
            }

            is ApiResultSuccess -> {
                ApiResultSuccess(result.data.data?.attribute)
            }
        }
    }

    /**
     * pageNo and size are passed through unchanged, and unlike the draw and dashboard calls no
     * language is sent.
     */
    override suspend fun fetchSpinAndWinHistory(
        pageNo: Int,
        size: Int
    ): ApiResult<SpinAndWinHistoryModel?> {
        return when (val result = fetchSpinAndWinHistoryPage(pageNo, size)) {
            is ApiResultError -> {
                ApiResultError(result.errorObj, result.errorBody, result.exception, result.statusCode)
            }

            is ApiResultSuccess -> {
                ApiResultSuccess(result.data.data?.attribute)
            }
        }
    }

    override suspend fun saveHistoryItems(list: List<SpinAndWinHistoryData>) {
        // Null dates and prize names become empty strings, a null id becomes 0, and each row is
        // tagged with the current number.
        dao.submitList(list.map {
            HistoryItemRequest(
                it.date ?: "", it.epoch, it.prizeName ?: "",
                AccountSessionManager.getMsisdn(), it.id ?: 0
            )
        })
    }

    private suspend fun fetchSpinAndWinHistoryPage(
        pageNum: Int,
        pageSize: Int,
    ): ApiResult<ApiResponse<SpinAndWinHistoryModel>> = try {
        val response = apiService.fetchSpinAndWinHistory(pageNum, pageSize)
        apiResponseOf(response)
    } catch (e: Exception) {
        AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> ${e.message}")
        ApiResultError(null, null, e.message, 0)
    }

    private suspend fun fetchSpinAndWinDraw(lang: String): ApiResult<ApiResponse<SpinAndWinDrawModel>> =
        try {
            val response = apiService.fetchSpinAndWinDraw(lang)
            apiResponseOf(response)
        } catch (e: Exception) {
            AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> ${e.message}")
            ApiResultError(null, null, e.message, 0)
        }

    private suspend fun fetchSpinAndWinDashboard(lang: String): ApiResult<ApiResponse<SpinAndWinDashboardModel>> =
        try {
            val response = apiService.fetchSpinAndWinDashboard(lang)
            apiResponseOf(response)
        } catch (e: Exception) {
            AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> ${e.message}")
            ApiResultError(null, null, e.message, 0)
        }

    /**
     * A 2xx reply is re-serialised with Gson and parsed as a JSONObject so its "status" field can
     * be checked. If that field is not "success" an error is parsed, and a non-empty title makes
     * the result a failure carrying the HTTP code. For example, a 200 reply with status "failed"
     * and an error title gives a failure with code 200, while the same body without a title falls
     * through to success.
     */
    private fun <T> apiResponseOf(response: Response<ApiResponse<T>>): ApiResult<ApiResponse<T>> {
        if (response.isSuccessful && response.raw().code in 200..299) {
            // If serialisation fails, json is null and parsing "" below also fails, leaving
            // jsonObject null and skipping the status check.
            val json: String? = try {
                Gson().toJson(response.body())
            } catch (e: Exception) {
                AppLogger.logTaggedText("ApiResponseOf", "Response Raw model to json string exception ----> ${e.message}")
                null
            }
            val jsonObject: JSONObject? = try {
                JSONObject(json ?: "")
            } catch (e: Exception) {
                AppLogger.logTaggedText("ApiResponseOf", "json string to jsonObject exception ----> ${e.message}")
                null
            }
            // A body whose status is not "success" is read as an error, first in the default form, then as a message error
            val apiError: ApiError? = if (jsonObject != null && jsonObject.optString("status") != "success") {
                var error = if (json != null) parseApiError(json) else null
                AppLogger.logTaggedText("ApiResponseOf", "Response Error ----> defaultError: ${error?.title}")
                // The message form is tried only when the default form gave no title.
                if (error?.title.isNullOrEmpty()) {
                    error = if (json != null) parseApiMsgError(jsonObject)?.toApiError() else null
                }
                AppLogger.logTaggedText("ApiResponseOf", "Response Success ----> apiError: ${error?.title}")
                error
            } else {
                null
            }
            if (!apiError?.title.isNullOrEmpty()) {
                return ApiResultError(apiError, null, null, response.code())
            }
            // A missing body is a failure carrying the reply's code
            return response.body()?.let { ApiResultSuccess(it) } ?: ApiResultError(null, null, null, response.code())
        }
        AppLogger.logTaggedText("ApiResponseOf", "Response error ----> ${response.message()}")
        // A non-2xx reply keeps the raw error body text and HTTP code, with no parsed ApiError.
        return ApiResultError(null, response.errorBody()?.string(), null, response.code())
    }

}
