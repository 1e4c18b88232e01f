/*
 * Holds a shared no-op back-event callback and an internally settable enabled flag.
 */
package unnamed

sealed class SharedState {
    companion object {
        val noOpCallback: (BackEventCompat) -> Unit = {}
        internal var enabled: Boolean = false
        val isEnabled get() = enabled
    }

}
