/*
 * Adapts a single Retrofit Call into an r<ApiBaseResponse>: the request is enqueued the first time
 * k() runs, and either the response or the failure is turned into an ApiBaseResponse by
 * ApiBaseResponse.create and handed to m.
 */
package unnamed

import androidx.lifecycle.r
import java.util.concurrent.atomic.AtomicBoolean
import mm.cws.telenor.app.api.model.ApiBaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallLiveData(private val call: Call<Any?>) : r<ApiBaseResponse>() {

    /**
     * compareAndSet on this flag keeps later k() calls from enqueueing again, which a Retrofit
     * Call would reject with an IllegalStateException.
     */
    private val started = AtomicBoolean(false)

    private fun postResponse(response: ApiBaseResponse) {
        m(response)
    }

    override fun k() {
        super.k()
        // The call is enqueued only once, on the first activation
        if (started.compareAndSet(false, true)) {
            call.enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    postResponse(ApiBaseResponse.create(response))
                }

                override fun onFailure(call: Call<Any?>, throwable: Throwable) {
                    postResponse(ApiBaseResponse.create(throwable))
                }
            })
        }
    }
}
