/*
 * Writes fine-level log lines made of a tag, the message padded to 22 characters and the task
 * name, and formats nanosecond durations as short strings.
 */
package unnamed

fun log(task: QueuedTask, tag: LogTag, message: String) {
    writeLog(task, tag, message)
}

/**
 * Rounds half away from zero to whole µs, ms or s, padded to six columns; e.g. 999,500 ns gives
 * (999500+500000)/1000000 = 1 ms.
 */
fun formatDuration(nanos: Long): String {
    return String.format(
        "%6s", when {
            nanos <= -999500000 -> "${(nanos - 500000000) / 1000000000} s "
            nanos <= -999500 -> "${(nanos - 500000) / 1000000} ms"
            nanos <= 0 -> "${(nanos - 500) / 1000} \u00b5s"
            nanos < 999500 -> "${(nanos + 500) / 1000} \u00b5s"
            nanos < 999500000 -> "${(nanos + 500000) / 1000000} ms"
            else -> "${(nanos + 500000000) / 1000000000} s "
        }
    )
}

private fun writeLog(task: QueuedTask, tag: LogTag, message: String) {
    LoggerHolder
        .logger()
        .fine(tag.tag() + " " + String.format("%-22s", message) + ": " + task.name)
}
