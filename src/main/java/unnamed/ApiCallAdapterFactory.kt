/*
 * Lets a Retrofit service declare ApiBaseResponse<T> as its result and never see a thrown error or
 * a failure callback. get checks the declared type and pulls out the body type inside
 * ApiBaseResponse. The adapter it returns has Retrofit parse the HTTP body as that inner type,
 * then wraps each raw call in ApiBaseResponseCall. That wrapper passes request, cancel and status
 * queries to the underlying call, and turns every outcome into an ApiBaseResponse in both enqueue
 * and execute.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import mm.cws.telenor.app.api.model.ApiBaseResponse
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets service methods return ApiBaseResponse<T> (suspend functions, whose calls Retrofit sees as
 * Call<ApiBaseResponse<T>>): every outcome, an HTTP error or a failed call included, arrives as a
 * successful response whose body is ApiBaseResponse.create(response) or ApiBaseResponse.create(error).
 * Other return types are declined.
 */
class ApiCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit asks
        // the next registered factory; a raw, unparameterized Call is declined the same way.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        // For example, Call<ApiBaseResponse<User>> goes on with User as the body type, while
        // Call<User> is declined here.
        if (getRawType(callType) != ApiBaseResponse::class.java || callType !is ParameterizedType) return null
        // The converter parses the body as the type inside ApiBaseResponse.
        val bodyType = getParameterUpperBound(0, callType)
        // Any? only fills the erased type parameter; bodyType carries the real type that Retrofit
        // uses to pick a converter.
        return ApiBaseResponseCallAdapter<Any?>(bodyType)
    }

    private class ApiBaseResponseCallAdapter<T>(private val bodyType: Type) :
        CallAdapter<T, Call<ApiBaseResponse<T>>> {

        /**
         * Retrofit converts the HTTP body to this type, so the converter produces User rather than
         * ApiBaseResponse<User>.
         */
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Call<ApiBaseResponse<T>> = ApiBaseResponseCall(call)
    }

    private class ApiBaseResponseCall<T>(private val delegate: Call<T>) : Call<ApiBaseResponse<T>> {

        override fun enqueue(callback: Callback<ApiBaseResponse<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Non-2xx answers also arrive here and are reported as success; telling data
                    // from error is left to ApiBaseResponse.create(response).
                    callback.onResponse(this@ApiBaseResponseCall, Response.success(ApiBaseResponse.create(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // A transport or conversion failure is reported through onResponse too, so
                    // this wrapper never calls the caller's onFailure.
                    callback.onResponse(this@ApiBaseResponseCall, Response.success(ApiBaseResponse.create<T>(t)))
                }
            })
        }

        /**
         * The synchronous path mirrors enqueue: an Exception thrown by the delegate becomes an
         * error ApiBaseResponse inside a successful Response.
         */
        override fun execute(): Response<ApiBaseResponse<T>> {
            val result = try {
                ApiBaseResponse.create(delegate.execute())
            } catch (e: Exception) {
                ApiBaseResponse.create<T>(e)
            }
            return Response.success(result)
        }

        /**
         * The copy wraps a clone of the delegate, so it gets its own fresh request while keeping
         * the same conversion.
         */
        override fun clone(): Call<ApiBaseResponse<T>> = ApiBaseResponseCall(delegate.clone())

        /**
         * The status and cancel methods go straight to the delegate, so cancelling the wrapper
         * cancels the real HTTP request.
         */
        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
