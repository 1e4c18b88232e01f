/*
 * Static logging facade over the Logger library. Each method forwards to Logger, calling t(tag)
 * first when it takes a tag, and many names are plain aliases of logTaggedText, log or
 * logThrowable. initialize adds the ATOM_LOG adapter to Logger.
 */
package unnamed

import android.app.Application
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

object AppLogger {
    @JvmStatic
    fun logObject(objectToLog: Any?) {
        Logger.d(objectToLog)
    }

    @JvmStatic
    fun logTaggedObject(tag: String?, objectToLog: Any?) {
        Logger.t(tag).d(objectToLog)
    }

    @JvmStatic
    fun logTaggedText(tag: String?, message: String?) {
        Logger.t(tag).d(message)
    }

    @JvmStatic
    fun logTaggedWarning(tag: String?, massage: String) {
        Logger.t(tag).w(massage)
    }

    @JvmStatic
    fun logTaggedError(tag: String, message: String, throwable: Throwable? = null) {
        // Logger's e takes the throwable before the message, the opposite of this method's
        // parameter order.
        Logger.t(tag).e(throwable, message)
    }

    @JvmStatic
    fun logErrorWithTag(message: String, throwable: Throwable? = null, tag: String? = null) {
        // Same call as logTaggedError, but the tag is the last parameter and optional, so callers
        // can pass just a message.
        Logger.t(tag).e(throwable, message)
    }

    @JvmStatic
    fun logThrowable(throwable: Throwable) {
        // The message is empty, so the entry carries only the throwable.
        Logger.e(throwable, "")
    }

    @JvmStatic
    fun logTaggedDebug(tag: String?, massage: String) {
        Logger.t(tag).d(massage)
    }

    @JvmStatic
    fun log(message: Any?) {
        Logger.d(message)
    }

    @JvmStatic
    fun log(tag: String?, message: Any?) {
        Logger.t(tag).d(message)
    }

    @JvmStatic
    fun appLog(tag: String?, message: String?) = logTaggedText(tag, message)

    @JvmStatic
    fun debug(tag: String?, message: String?) = logTaggedText(tag, message)

    @JvmStatic
    fun logDebug(tag: String?, message: String?) = logTaggedText(tag, message)

    @JvmStatic
    fun logTaggedMessage(tag: String?, message: String?) = logTaggedText(tag, message)

    @JvmStatic
    fun v(tag: String?, message: String?) = logTaggedText(tag, message)

    @JvmStatic
    fun i(message: String?) = log(message)

    @JvmStatic
    fun warn(message: String?) {
        // toString turns a null message into the text "null" before it reaches Logger.
        Logger.w(message.toString())
    }

    @JvmStatic
    fun e(tag: String?, message: String?) {
        // As in warn, a null message is logged as "null".
        Logger.t(tag).e(message.toString())
    }

    @JvmStatic
    fun logException(throwable: Throwable) = logThrowable(throwable)

    @JvmStatic
    fun logError(throwable: Throwable) = logThrowable(throwable)

    @JvmStatic
    fun w(throwable: Throwable) = logThrowable(throwable)

    /**
     * Registers the ATOM_LOG format with Logger. AtomLogAdapter.isLoggable always returns false,
     * so whether anything reaches output depends on how BaseLogAdapter uses it.
     */
    fun initialize(app: Application) {
        // methodCount(3) prints three stack frames per entry; methodOffset(1) skips one more
        // frame, the depth that a single wrapper layer such as this object adds.
        val formatStrategy = PrettyFormatStrategy
            .newBuilder()
            .tag("ATOM_LOG")
            .methodOffset(1)
            .methodCount(3)
            .build()

        Logger.addLogAdapter(AtomLogAdapter(formatStrategy))
    }
}
