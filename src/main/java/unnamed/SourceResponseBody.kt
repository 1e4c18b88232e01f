/*
 * Exposes an already open BufferedSource as an OkHttp ResponseBody, returning the given length and
 * source unchanged.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource

class SourceResponseBody(
    private val mediaType: String?,
    private val contentLength: Long,
    private val source: BufferedSource
) : ResponseBody() {
    override fun contentLength(): Long {
        return contentLength
    }

    override fun contentType(): MediaType? {
        // Parsed on every call; a null or unparsable string gives null.
        return mediaType?.toMediaTypeOrNull()
    }

    override fun source(): BufferedSource {
        return source
    }
}
