package unnamed

import java.io.IOException

open class ExceptionHandlingSink(
    delegate: ax7,
    private val onException: (IOException) -> Unit
) : n43(delegate) {
    /**
     * Once set it is never cleared, so every later call returns early without reaching the
     * delegate.
     */
    private var hasFailed = false

    /**
     * After the first IOException further writes are skipped and flush/close do nothing;
     * the exception is passed to [onException] instead of being thrown.
     */
    override fun T0(source: xa0, byteCount: Long) {
        if (hasFailed) {
            // The bytes are skipped from source instead of written, and the caller gets no
            // exception.
            source.skip(byteCount)
            return
        }
        try {
            super.T0(source, byteCount)
        } catch (ex: IOException) {
            hasFailed = true
            onException(ex)
        }
    }

    override fun close() {
        if (hasFailed) {
            return
        }
        try {
            super.close()
        } catch (ex: IOException) {
            hasFailed = true
            onException(ex)
        }
    }

    override fun flush() {
        if (hasFailed) {
            return
        }
        try {
            super.flush()
        } catch (ex: IOException) {
            hasFailed = true
            onException(ex)
        }
    }
}
