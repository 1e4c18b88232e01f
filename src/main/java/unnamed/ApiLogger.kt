package unnamed

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Sends the HTTP log lines of the legacy client to the app logger.
 */
class ApiLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        AppLogger.logTaggedText("OkHttp", message)
    }
}
