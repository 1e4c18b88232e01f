package unnamed

import androidx.lifecycle.LiveData
import mm.cws.telenor.app.api.model.ApiBaseResponse
import mm.cws.telenor.app.api.model.Resource

/**
 * The database's rows as a [Resource]: loading with the cached rows while [fetch] runs (when
 * [shouldFetch] asks for it), then success or error with the rows the database holds after
 * [saveCallResult] stored a successful body ([CoroutineNetworkBoundResource]).
 */
fun <ResultType, RequestType> networkBoundResource(
    saveCallResult: suspend (RequestType) -> Unit,
    shouldFetch: suspend (ResultType) -> Boolean,
    loadFromDb: () -> LiveData<ResultType>,
    fetch: suspend () -> ApiBaseResponse<RequestType>,
): LiveData<Resource<ResultType>> =
    CoroutineNetworkBoundResource(saveCallResult, shouldFetch, loadFromDb, fetch, { it.body }, null).asLiveData()
