package unnamed

/** Logs this throwable through the app logger. */
fun Throwable.logThrowable() = AppLogger.logThrowable(this)
