package unnamed

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A simple OkHttp interceptor that is created from a [Context]. It passes every request on
 * unchanged.
 */
class ContextInterceptor private constructor(builder: Builder) : Interceptor {

    constructor(context: Context) : this(Builder(context))

    override fun intercept(chain: Interceptor.Chain): Response {
        // Forwards the request unchanged and returns the downstream response as is.
        return chain.proceed(chain.request())
    }

    class Builder(private val context: Context)
}
