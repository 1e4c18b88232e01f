/*
 * Loads New Year fortune popup data from the home API and exposes the cached data, a loading flag
 * and the last error as read-only StateFlows. fetchNewYearFortunePopupData skips the network while
 * data is cached. Otherwise it calls the API with the session language and passes the Retrofit
 * response to parseResponse, which returns a success or failure ApiResult. On success it caches
 * the response's data attribute and clears the error. On failure it records the error and clears
 * the cache.
 */
package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.toApiError
import mm.cws.telenor.app.mvp.model.dashboard.NewYearFortunePopupData
import org.json.JSONObject
import retrofit2.Response
import unnamed.ApiResult.ApiFailure as ApiResultError
import unnamed.ApiResult.ApiSuccess as ApiResultSuccess

class NewYearFortuneRepository(
    private val homeApi: HomeApiService,
    private val dataManager: HomeSessionManager
) {
    /**
     * Null means nothing is cached, and only then does a fetch reach the API.
     */
    private val popupDataState = MutableStateFlow<NewYearFortunePopupData?>(null)
    fun getPopupDataFlow(): StateFlow<NewYearFortunePopupData?> = popupDataState.asStateFlow()
    
    private val loadingState = MutableStateFlow(false)
    fun getLoadingFlow(): StateFlow<Boolean> = loadingState.asStateFlow()
    
    private val errorState = MutableStateFlow<ApiError?>(null)
    fun getErrorFlow(): StateFlow<ApiError?> = errorState.asStateFlow()
    
    /**
     * Passing null acts like a clear, so the next fetch calls the API again.
     */
    fun addNewYearFortunePopupData(data: NewYearFortunePopupData?) {
        AppLogger.logTaggedText("NewYearFortune", "addNewYearFortunePopupData---->")
        popupDataState.value = data
    }
    
    fun clearNewYearFortunePopupData() {
        AppLogger.logTaggedText("NewYearFortune", "clearNewYearFortunePopupData---->")
        popupDataState.value = null
    }
    
    suspend fun fetchNewYearFortunePopupData() {
        // A cached value returns at once, leaving the loading and error state untouched.
        if (popupDataState.value != null) {
            return
        }
        loadingState.value = true
        
        val result = try {
            val response = homeApi.fetchNewYearFortune(dataManager.getLang())
            parseResponse(response)
        } catch (e: CancellationException) {
            loadingState.value = false
            throw e
        } catch (e: Exception) {
            AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> ${e.message}")
            // A thrown call becomes a failure with only the exception message and code 0. Its
            // errorObj is null, so errorState is later set to null.
            ApiResultError(null, null, e.message, 0)
        }
        when (result) {
            is ApiResultSuccess<*> -> {
                loadingState.value = false
                errorState.value = null
                // parseResponse wraps a null body as Unit. The safe cast then yields null, and
                // nothing new is cached.
                val apiResponse = result.data as? ApiResponse<NewYearFortunePopupData>
                val popupData = apiResponse?.data?.attribute
                addNewYearFortunePopupData(popupData)
            }
            is ApiResultError -> {
                AppLogger.logTaggedText("NewYearFortune", "fetchNewYearFortunePopupData----> failed: ${result.errorObj?.title} , ${result.errorObj?.message}")
                errorState.value = result.errorObj
                loadingState.value = false
                // Clearing the cache on failure means a later fetch retries.
                addNewYearFortunePopupData(null)
            }
        }
    }
    
    /**
     * Only 2xx responses have their body checked. The body is re-serialized with Gson and read as
     * JSON. A status other than "success" triggers error extraction. For example,
     * {"status":"fail"} with an error titled "X" gives a failure carrying the HTTP code.
     */
    private fun parseResponse(response: Response<ApiResponse<NewYearFortunePopupData>>): ApiResult<*> {
        if (response.isSuccessful && response.raw().code in 200..299) {
            var defaultError: ApiError? = null
            var apiError: ApiError? = null
            
            try {
                val gson = Gson()
                val responseString = try {
                    gson.toJson(response.body())
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "Response Raw model to json string exception ----> ${e.message}")
                    null
                }
                
                val baseJson = try {
                    // A null string makes JSONObject("") throw. The catch leaves baseJson null, so
                    // the status check is skipped and the response counts as success.
                    JSONObject(responseString ?: "")
                } catch (e: Exception) {
                    AppLogger.logTaggedText("ApiResponseOf", "json string to jsonObject exception ----> ${e.message}")
                    null
                }
                
                // optString returns an empty string for a missing status, so a body without a
                // status also enters error extraction.
                if (baseJson != null && baseJson.optString("status") != "success") {
                    defaultError = if (responseString != null) {
                        responseString.parseApiError()
                    } else null
                    
                    AppLogger.logTaggedText("ApiResponseOf", "Response Error ----> defaultError: ${defaultError?.title}")
                    
                    apiError = defaultError
                    // Fall back to the error embedded in the JSON body when the default one has no title
                    if (defaultError?.title.isNullOrEmpty()) {
                        apiError = if (responseString != null) {
                            val errorJson = findErrorInSuccess(baseJson)
                            errorJson?.toApiError()
                        } else null
                    }
                    
                    AppLogger.logTaggedText("ApiResponseOf", "Response Success ----> apiError: ${apiError?.title}")
                }
                
                // The result depends only on whether a non-empty error title was found. A
                // non-success status with no title still returns success.
                if (!apiError?.title.isNullOrEmpty()) {
                    return ApiResultError(
                        apiError,
                        null,
                        null,
                        response.code()
                    )
                } else {
                    return ApiResultSuccess(response.body() ?: Unit)
                }
            } catch (e: Exception) {
                AppLogger.logTaggedText("ApiResponseOf", "Response Exception ----> ${e.message}")
                // Code 0 marks a failure raised while parsing rather than one reported by the
                // server.
                return ApiResultError(null, null, e.message, 0)
            }
        } else {
            AppLogger.logTaggedText("ApiResponseOf", "Response error ----> ${response.message()}")
            // The raw error body text is passed as the second field, with no parsed error object.
            return ApiResultError(
                null,
                response.errorBody()?.string(),
                null,
                response.code()
            )
        }
    }
}
