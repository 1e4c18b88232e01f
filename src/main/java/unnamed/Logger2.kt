package unnamed

import android.app.Application

object Logger2 {
    @JvmStatic
    fun logObject(objectToLog: Any?) {
        Printer.log(objectToLog)
    }

    @JvmStatic
    fun logTaggedObject(tag: String?, objectToLog: Any?) {
        Printer.tagged(tag).logValue(objectToLog)
    }

    @JvmStatic
    fun logTaggedText(tag: String?, message: String?) {
        Printer.tagged(tag).logValue(message)
    }

    @JvmStatic
    fun logTaggedWarning(tag: String?, massage: String) {
        Printer.tagged(tag).warn(massage)
    }

    @JvmStatic
    fun logTaggedError(tag: String, message: String, throwable: Throwable? = null) {
        Printer.tagged(tag).error(throwable, message)
    }

    @JvmStatic
    fun logErrorWithTag(message: String, throwable: Throwable? = null, tag: String? = null) {
        Printer.tagged(tag).error(throwable, message)
    }

    @JvmStatic
    fun logThrowable(throwable: Throwable) {
        Printer.logError(throwable, "")
    }

    @JvmStatic
    fun logTaggedDebug(tag: String?, massage: String) {
        Printer.tagged(tag).debug(massage)
    }

    /**
     * Registers the ATOM_LOG format with Printer. AtomLogAdapter.isLoggable always returns false,
     * so whether anything reaches output depends on how BaseLogAdapter uses it.
     */
    fun initialize(app: Application) {
        val formatStrategy: LogFormatStrategy = LogFormatStrategy
            .newBuilder()
            .tag("ATOM_LOG")
            .methodOffset(1)
            .methodCount(3)
            .build()

        Printer.addAdapter(AtomLogAdapter(formatStrategy))
    }
}
