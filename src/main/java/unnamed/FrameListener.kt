/*
 * Callbacks for per-stream events (request headers, response headers, data payloads and errors),
 * plus one shared NO_OP_LISTENER that returns true from every Boolean callback and ignores errors.
 */
package unnamed

interface FrameListener {
    fun onRequestHeaders(streamId: Int, requestHeaders: List<*>): Boolean

    fun onResponseHeaders(streamId: Int, responseHeaders: List<*>, inFinished: Boolean): Boolean

    fun onData(streamId: Int, source: ByteSource, byteCount: Int, inFinished: Boolean): Boolean

    fun onError(streamId: Int, errorCode: StreamErrorCode)

    companion object {
        @JvmField
        val NO_OP_LISTENER: FrameListener = NoOpListener()

        // Accepts everything and discards data payloads.
        private class NoOpListener : FrameListener {
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<*>): Boolean {
                return true
            }

            override fun onResponseHeaders(
                streamId: Int,
                responseHeaders: List<*>,
                inFinished: Boolean
            ): Boolean {
                return true
            }

            override fun onData(
                streamId: Int,
                source: ByteSource,
                byteCount: Int,
                inFinished: Boolean
            ): Boolean {
                // Skipping byteCount bytes consumes the payload without reading it, which leaves
                // the source positioned after this data instead of leaving those bytes pending.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onError(streamId: Int, errorCode: StreamErrorCode) {
            }
        }
    }
}
