/*
 * Retrofit call adapter that reports the given responseType for body conversion and wraps each
 * Call in a new CallLiveData, so every adapted call gets its own run-once request.
 */
package unnamed

import androidx.lifecycle.r
import java.lang.reflect.Type
import mm.cws.telenor.app.api.model.ApiBaseResponse
import retrofit2.Call
import retrofit2.CallAdapter

class LiveDataCallAdapter(private val responseType: Type) :
    CallAdapter<Any?, r<ApiBaseResponse>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<Any?>): r<ApiBaseResponse> {
        return CallLiveData(call)
    }
}
