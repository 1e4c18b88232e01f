package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.first
import mm.cws.telenor.app.api.model.ApiBaseResponse
import mm.cws.telenor.app.api.model.ApiSuccessResponse

/**
 * Cached data with a network refresh: shows what [loadFromDatabase] holds and, when [shouldFetch]
 * says so for the first cached value, fetches and hands a successful body to [saveResult] (the
 * database source then shows the saved data).
 */
object NetworkBoundResource {
    fun <T, R> load(
        saveResult: suspend (R) -> Unit,
        shouldFetch: (T?) -> Boolean,
        loadFromDatabase: () -> LiveData<T>,
        fetchMethod: suspend () -> ApiBaseResponse<R>
    ): LiveData<T?> = liveData {
        val source = loadFromDatabase()
        emitSource(source.map { it })
        if (shouldFetch(source.asFlow().first())) {
            val response = fetchMethod()
            if (response is ApiSuccessResponse) saveResult(response.body)
        }
    }
}
