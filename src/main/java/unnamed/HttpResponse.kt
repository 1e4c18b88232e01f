/*
 * Holds an HTTP status, headers and optional body; readBody drains the buffered reader, and close
 * shuts that reader before calling the supplied close callback.
 */
package unnamed

import java.io.Closeable
import java.io.InputStream

class HttpResponse(
    private val request: HttpRequest,
    val statusCode: Int,
    private val headers: Map<String, List<String>>,
    stream: InputStream?,
    private val closeDelegate: () -> Unit
) : Closeable {
    private val body = stream?.bufferedReader()

    fun getHeader(header: String): String? {
        return headers[header]?.firstOrNull()
    }

    override fun close() {
        body?.close()
        closeDelegate()
    }

    fun isSuccessful(): Boolean {
        // Only exactly 200 counts as success; 204 returns false.
        return statusCode == 200
    }

    fun readBody(): String? {
        return body?.readText()
    }
}
