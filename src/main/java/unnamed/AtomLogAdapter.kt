/*
 * Keeps the Logger library's Android adapter and format strategy, but reports every priority and
 * tag as not loggable, so nothing sent through it is printed.
 */
package unnamed

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy

internal class AtomLogAdapter(formatStrategy: FormatStrategy) : AndroidLogAdapter(formatStrategy) {
    override fun isLoggable(priority: Int, t: String?): Boolean {
        return false
    }
}
