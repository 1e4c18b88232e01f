package unnamed

/**
 * Values the app reads from remote configuration. No remote configuration source is set up in this
 * build, so nothing is configured and callers use their defaults.
 */
object RemoteConfig {
    /** Seconds to wait before buying a chosen add-on pack; null when not configured. */
    fun addOnPackDelay(): Int? = null
}
