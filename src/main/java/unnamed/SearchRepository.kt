/*
 * Keeps a search history in SearchStore and fetches search features through SearchApiService.
 * history maps each stored entry to a Searchable whenever the store emits. addToHistory puts the
 * new entry first and drops older entries with the same keywords JSON, and clearHistory empties
 * the list. fetchSearchFeatures wraps the HTTP call in an ApiResult and treats a 2xx body whose
 * "status" isn't "success" as a failure when an error title can be parsed from it.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mm.cws.telenor.app.api.apiservice.SearchApiService
import mm.cws.telenor.app.api.model.responsemodel.search.SearchData
import mm.cws.telenor.app.api.model.responsemodel.search.Searchable
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.toApiError
import org.json.JSONObject

class SearchRepository(
    private val context: Context,
    private val searchApiService: SearchApiService,
) {

    val history: Flow<List<Searchable>> =
        SearchStore.get(context).data.map { store ->
            store.historyList.map { it.toSearchable() }
        }

    suspend fun addToHistory(searchable: Searchable) {
        SearchStore.get(context).updateData { current ->
            val newHistory = current.historyList.toMutableList().apply {
                // Entries match when their keyword lists serialize to the same JSON, so a repeated
                // search moves to the front instead of appearing twice.
                removeAll { it.keywordsList.toJson() == searchable.keywords?.toJson() }
            }

            // Clearing first and then inserting at index 0 before the remaining entries makes the
            // newest search the head of the list.
            current.toBuilder()
                .clearHistory()
                .addHistory(0, searchable.toKeywordsLinkMessage())
                .addAllHistory(newHistory)
                .build()
        }
    }

    suspend fun clearHistory() {
        SearchStore.get(context).updateData { current ->
            current.toBuilder().clearHistory().build()
        }
    }

    suspend fun fetchSearchFeatures(): ApiResult<ApiResponse<SearchData?>> {
        return try {
            // A null response makes !! throw, and the generic catch below turns that into an
            // ApiFailure with code 0.
            val response = searchApiService.getSearchFeatures()!!
            if (response.isSuccessful && response.raw().code in 200..299) {
                val json = try {
                    Gson().toJson(response.body())
                } catch (e: Exception) {
                    AppLogger.log("ApiResponseOf", "Response Raw model to json string exception ----> " + e.message)
                    null
                }
                val jsonObject = try {
                    // When json is null the parse fails and jsonObject becomes null, so the status
                    // check below is skipped.
                    JSONObject(json ?: "")
                } catch (e: Exception) {
                    AppLogger.log("ApiResponseOf", "json string to jsonObject exception ----> " + e.message)
                    null
                }
                var apiError: ApiError? = null
                // A body whose status is not "success" carries an error
                if (jsonObject != null && jsonObject.optString("status") != "success") {
                    apiError = json?.parseApiError()
                    AppLogger.log("ApiResponseOf", "Response Error ----> defaultError: " + apiError?.title)
                    // If the first parser yields no title, the message-style parser on the JSON
                    // object is tried instead.
                    if (apiError?.title.isNullOrEmpty()) {
                        apiError = if (json != null) parseApiMsgError(jsonObject)?.toApiError() else null
                    }
                    AppLogger.log("ApiResponseOf", "Response Success ----> apiError: " + apiError?.title)
                }
                // Only a non-empty title counts as an error, so a non-success status with no
                // parseable title still falls through to the success branch.
                if (!apiError?.title.isNullOrEmpty()) {
                    ApiResult.ApiFailure(apiError, null, null, response.code())
                } else {
                    // A 2xx response with a null body is reported as a failure that carries only
                    // the HTTP code.
                    response.body()?.let { ApiResult.ApiSuccess(it) } ?: ApiResult.ApiFailure(null, null, null, response.code())
                }
            } else {
                AppLogger.log("ApiResponseOf", "Response error ----> " + response.message())
                ApiResult.ApiFailure(null, response.errorBody()?.string(), null, response.code())
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; without it, the catch below would
            // turn cancellation into an ApiFailure.
            throw e
        } catch (e: Exception) {
            AppLogger.log("ApiResponseOf", "Response Exception ----> " + e.message)
            ApiResult.ApiFailure(null, null, e.message, 0)
        }
    }
}
