/*
 * Combines a locally stored LiveData source with a network fetch and exposes one LiveData of
 * Resource states. The liveData builder emits loading, waits for the first database value, then
 * either keeps mapping the database to success or calls handleResponseAndEmit. That method shows
 * database values as loading while fetchSafely runs fetch. It then either maps the database to
 * error, or saves the processed result and maps a fresh loadFromDb source to success. Each
 * emitSource in the builder scope replaces the previously emitted source.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mm.cws.telenor.app.api.model.ApiBaseResponse
import mm.cws.telenor.app.api.model.ApiEmptyResponse
import mm.cws.telenor.app.api.model.ApiErrorResponse
import mm.cws.telenor.app.api.model.ApiSuccessResponse
import mm.cws.telenor.app.api.model.Resource

/**
 * loadFromDb is called once at start and again after a successful or empty fetch, so it must
 * return a source that reflects what saveCallResult wrote.
 */
class CoroutineNetworkBoundResource<ResultType, RequestType> (
    private val saveCallResult: suspend (RequestType) -> Unit,
    private val shouldFetch: suspend (ResultType) -> Boolean,
    private val loadFromDb: () -> LiveData<ResultType>,
    private val fetch: suspend () -> ApiBaseResponse<RequestType>,
    private val processResponse: suspend (response: ApiSuccessResponse<RequestType>) -> RequestType,
    private val onFetchFailed: ((ApiBaseResponse<RequestType>) -> Unit)?
) {

    /**
     * The liveData builder runs this block only once the LiveData has an active observer, and may
     * cancel it after observers go away.
     */
    private val result: LiveData<Resource<ResultType>>? = liveData {
        emit(Resource.loading(null))
        // This one dbSource instance backs the first decision and every loading and error mapping,
        // so they all read the same query.
        val dbSource = loadFromDb()

        // fetch from local db
        when (val fetchedInitValue: ResultType? = dbSource.awaitValue()) {

            // null value fetched, fetch from Server
            null -> handleResponseAndEmit(dbSource, this)

            // non null value fetched from db, do more conditional check using supplied shouldFetch
            else -> if (shouldFetch(fetchedInitValue)) {
                // Should proceed fetching from Server
                handleResponseAndEmit(dbSource, this)
            } else {
                // Should not fetch, emit fetched DB value
                emitSource(dbSource.map { dbValueLatest ->
                    Resource.success(dbValueLatest)
                })
            }
        }

    }

    fun asLiveData(): LiveData<Resource<ResultType>> = result as LiveData<Resource<ResultType>>

    // waits on the main thread for the first value the LiveData delivers
    private suspend fun <T> LiveData<T>.awaitValue(): T? {

        // Observers must be added on the main thread, so the switch happens here; the call
        // suspends until the first value is dispatched.
        return withContext(Dispatchers.Main) {
            val deferred = CompletableDeferred<T>()
            val valueObserver = Observer<T> {
                // Only the first delivered value is kept; later dispatches before removal are
                // ignored.
                if (deferred.isActive) deferred.complete(it)
            }
            try {
                observeForever(valueObserver)
                deferred.await()
            } finally {
                // Removing in finally also detaches the observer when await is cancelled, so none
                // stays registered on the source.
                removeObserver(valueObserver)
            }
        }
    }




    private suspend fun handleResponseAndEmit(
        dbValueSource: LiveData<ResultType>,
        emitter: LiveDataScope<Resource<ResultType>>
    ) {

        // inform the caller with current database value in loading state
        val emmitedSource = emitter.emitSource(dbValueSource.map { dbValueLatest ->
            Resource.loading(dbValueLatest)
        })

        // Exceptions thrown by fetch come back here as a response value rather than propagating.
        val responseSafe: ApiBaseResponse<RequestType> = fetchSafely()
        when (responseSafe) {

            // Failed from Server.
            is ApiErrorResponse -> {
                // The callback runs before the error mapping is emitted.
                onFetchFailed?.invoke(responseSafe) // inform the caller of the failed fetch.
                emitter.emitSource(dbValueSource.map { dbValueLatest ->
                    Resource.error<ResultType>(
                        responseSafe.errorMessage,
                        dbValueLatest,
                        responseSafe.apiError,
                        responseSafe.responseCode
                    )
                })
            }

            is ApiSuccessResponse, is ApiEmptyResponse -> {
                // Success from Server.
                if (responseSafe is ApiSuccessResponse) {
                    val processedResponse = processResponse.invoke(responseSafe)
                    // Detaching the loading mapping before saving keeps the database writes from
                    // emitting further loading states.
                    emmitedSource.dispose()

                    saveCallResult.invoke(processedResponse)
                }

                // For ApiEmptyResponse nothing is saved and responseCode is null, giving
                // success(data, null).
                emitter.emitSource(loadFromDb().map { dbValueLatest ->
                    val responseCode = (responseSafe as? ApiSuccessResponse)?.responseCode
                    Resource.success(dbValueLatest, responseCode)
                })
            }
        }
    }


    private suspend fun fetchSafely(): ApiBaseResponse<RequestType> {
        return try {
            fetch()
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of being turned into an
            // error response.
            if (throwable is CancellationException)
                throw throwable

            ApiBaseResponse.create(throwable)
        }
    }
}
