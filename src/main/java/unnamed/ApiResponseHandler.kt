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

/**
 * A successful response with a null body counts as a failure; extraAction runs only for a non-null
 * body, before Success is returned.
 */
suspend fun Response<*>.awaitResponse(
    extraAction: (suspend (Any) -> Unit)? = null
): Stateful<*> {
    return if (this.isSuccessful) {
        val responseObj = this.body()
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

/**
 * Reading errorBody consumes it, so this can be called once per response.
 */
fun Response<*>.toFailedState(): Stateful<*> {
    return Failed(
        errorBody()?.string() ?: "UnknownApiError",
        code()
    )
}

fun resourceFlow(responseBlock: suspend FlowCollector<Resource<*>>.() -> ApiBaseResponse<*>) =
    flow<Resource<*>> {
        // Loading is always emitted first; any exception becomes an error resource.
        emit(Resource.loading<Nothing>())
        try {
            emit(responseBlock().toResource())
        } catch (e: Exception) {
            e.logThrowable()
            emit(Resource.error<Nothing>(e.message ?: "UnknownApiException"))
        }
    }

fun resourceLiveData(responseBlock: suspend LiveDataScope<Stateful<*>>.() -> Response<*>) =
    liveData {
        emit(Loading(true))
        // Remains -1 when responseBlock throws before a response exists.
        val responseCode = AtomicInteger(-1)
        val state: Stateful<*> = try {
            val response = responseBlock()
            responseCode.set(response.code())
            response.awaitResponse()
        } catch (e: Exception) {
            e.logThrowable()
            Failed(
                e.message ?: "UnknownApiException",
                responseCode.get()
            )
        }

        // Loading(false) is emitted on both success and failure before the final state.
        emit(Loading(false))
        emit(state)
    }
