package unnamed

/**
 * Whether the session has been marked in use since it was last read; HomeSessionManager clears the
 * mark on every read of the token and resets it when the session's store is wiped.
 */
object SessionTracker {
    var active: Boolean = false

    fun reset() {
        active = false
    }
}
