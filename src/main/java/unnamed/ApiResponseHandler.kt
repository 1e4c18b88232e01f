/*
 * Turns Retrofit responses into the app's Stateful and Resource state types and wraps network
 * calls as reactive streams. awaitResponse maps a successful response with a body to Success,
 * first passing the body to the optional callback, and maps every other response to Failed through
 * toFailedState, which carries the error body text and the HTTP code. resourceFlow emits loading
 * and then either the block's result or an error. resourceLiveData emits Loading(true),
 * Loading(false) and then the final state.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import mm.cws.telenor.app.api.model.ApiBaseResponse
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.data.model.Failed
import mm.cws.telenor.app.data.model.Loading
import mm.cws.telenor.app.data.model.Stateful
import mm.cws.telenor.app.data.model.Success
import retrofit2.Response

suspend fun <T> Response<T>.awaitResponse(
    extraAction: (suspend (Any) -> Unit)? = null
): Stateful<T> {
    return if (this.isSuccessful) {
        val responseObj = this.body()
        // A successful response with a null body also becomes Failed; because errorBody() is null
        // on success, the message falls back to "UnknownApiError" and the success code is kept.
        if (responseObj != null) {
            extraAction?.let { it(responseObj) }
            return Success(responseObj, this.code())
        } else {
            this.toFailedState()
        }
    } else {
        this.toFailedState()
    }
}

fun Response<*>.toFailedState(): Stateful<Nothing> {
    return Failed(
        errorBody()?.string() ?: "UnknownApiError",
        code()
    )
}

fun <T> resourceFlow(responseBlock: suspend FlowCollector<Resource<T>>.() -> ApiBaseResponse<T>) =
    flow<Resource<T>> {
        emit(Resource.loading())
        try {
            emit(responseBlock().toResource())
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            emit(Resource.error(e.message ?: "UnknownApiException"))
        }
    }

fun <T> resourceLiveData(responseBlock: suspend LiveDataScope<Stateful<T>>.() -> Response<T>) =
    liveData<Stateful<T>> {
        emit(Loading(true))
        // Starts at -1 so that an exception thrown before any response exists yields Failed with
        // code -1, while an exception after the set reports the real HTTP code.
        val responseCode = AtomicInteger(-1)
        val state: Stateful<T> = try {
            val response = responseBlock()
            responseCode.set(response.code())
            response.awaitResponse()
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            Failed(
                e.message ?: "UnknownApiException",
                responseCode.get()
            )
        }

        // Loading(false) comes before the result on both the success and the exception path, so
        // observers stop loading before they see the outcome.
        emit(Loading(false))
        emit(state)
    }
