/*
 * Wraps each Retrofit call so that every outcome arrives as a successful Response whose body is a
 * Result. get checks that the return type is Call<Result<T>>, and the adapter asks Retrofit to
 * convert bodies as T. ResultCall forwards every Call operation to the wrapped call and translates
 * its responses and failures.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets service methods return kotlin.Result<T> (suspend functions, whose calls Retrofit sees as
 * Call<Result<T>>): a 2xx response with a body is Result.success(body); an HTTP error is a failure
 * with HttpException, a 2xx without a body a failure with NullPointerException, and a failed call a
 * failure with its exception. Other return types are declined.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Raw Call or Result types have no parameter to read, so they are declined too, leaving
        // them to another factory.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val callType = getParameterUpperBound(0, returnType)
        if (getRawType(callType) != Result::class.java || callType !is ParameterizedType) return null
        // The inner type is what the converter parses the body as, e.g. User for
        // Call<Result<User>>.
        return ResultCallAdapter<Any>(getParameterUpperBound(0, callType))
    }

    private class ResultCallAdapter<T : Any>(private val bodyType: Type) : CallAdapter<T, Call<Result<T>>> {

        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Call<Result<T>> = ResultCall(call)
    }

    private class ResultCall<T : Any>(private val delegate: Call<T>) : Call<Result<T>> {

        private fun toResult(response: Response<T>): Result<T> {
            val body = response.body()
            return when {
                !response.isSuccessful -> Result.failure(HttpException(response))
                body == null -> Result.failure(NullPointerException("Response body is null"))
                else -> Result.success(body)
            }
        }

        override fun enqueue(callback: Callback<Result<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@ResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Failures are delivered through onResponse as well, so callers never get
                    // onFailure from this call. A 404 arrives as Result.failure(HttpException),
                    // and a timeout arrives as Result.failure of its exception.
                    callback.onResponse(this@ResultCall, Response.success(Result.failure(t)))
                }
            })
        }

        override fun execute(): Response<Result<T>> {
            val result = try {
                toResult(delegate.execute())
            } catch (e: Exception) {
                Result.failure(e)
            }
            return Response.success(result)
        }

        /**
         * Wraps the delegate's clone so that the copy keeps the Result translation.
         */
        override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
