/*
 * Sends debug messages under the caller's tag, and errors with their stack trace under the tag
 * Logger, to Android's log.
 */
package unnamed

import android.util.Log

object Logger {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun error(throwable: Throwable) {
        Log.e("Logger", throwable.message, throwable)
    }
}
