/*
 * Only POST requests are changed, with the method matched in any case. The whole body is read as
 * UTF-8 and passed, with a user id, to NativeMac. The result is sent in the header, and other
 * requests go on untouched.
 */
package unnamed

import mm.cws.telenor.app.utils.NativeMac
import okhttp3.Interceptor
import okhttp3.Response

/** Adds an "X-Signature" header computed over the body of POST requests. */
class MacSignatureInterceptor : okhttp3.Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!request.method.equals("post", ignoreCase = true)) {
            return chain.proceed(request)
        }

        val userId = AccountSessionManager.getParentUserId2()

        // A request without a body is signed over an empty string.
        val body = request.body
        val bodyStr = if (body != null) {
            val buffer = okio.Buffer()
            body.writeTo(buffer)
            buffer.readUtf8()
        } else ""

        val signature = NativeMac.generateMacHexNative(true, bodyStr, userId.toString())

        // header() replaces any X-Signature the request already had.
        val newRequest = request.newBuilder()
            .header("X-Signature", signature)
            .build()

        return chain.proceed(newRequest)
    }
}
