/*
 * Holds an enabled flag fixed at construction; the second constructor also records the
 * Configuration from the change.
 */
package unnamed

import android.content.res.Configuration

class ConfigChangeState {
    private val enabled: Boolean
    private var configuration: Configuration? = null

    constructor(enabled: Boolean) {
        this.enabled = enabled
    }

    constructor(enabled: Boolean, newConfig: Configuration) : this(enabled) {
        configuration = newConfig
    }

    fun isEnabled(): Boolean {
        return enabled
    }
}
