package mm.cws.telenor.app.composeCommon

/**
 * Refcount stack tracking status-bar-color overrides for a single Activity. Behavior:
 *   - Before the first push, the caller records the activity's original status bar color +
 *     light-icons flag via [saveOriginal].
 *   - Pushes stack on top.
 *   - `pop(token)` removes the entry whose token matches. If the stack is now empty, returns
 *     [PopResult.RestoreOriginal] carrying the captured original values; otherwise returns
 *     [PopResult.ApplyTop] with the new top-of-stack values to re-apply.
 */
internal class StatusBarStack {

    /** One entry on the stack; [token] identifies it so the right one can be popped. */
    data class Entry(val token: Any, val color: Int, val darkIcons: Boolean)

    private val entries = ArrayDeque<Entry>()
    /**
     * Null means no baseline is held. It is reset to null every time the stack empties.
     */
    private var originalColor: Int? = null
    private var originalDarkIcons: Boolean = false

    val size: Int get() = entries.size

    /** True iff no active entries. Used by the caller to know whether to capture [originalColor]. */
    val isEmpty: Boolean get() = entries.isEmpty()

    /**
     * Capture the activity's current status bar state as the baseline to restore at the end of
     * the stack's lifetime.
     */
    fun saveOriginal(color: Int, darkIcons: Boolean) {
        originalColor = color
        originalDarkIcons = darkIcons
    }

    fun push(color: Int, darkIcons: Boolean): Any {
        // A fresh object per push gives every entry a distinct identity, even when color and
        // darkIcons are equal.
        val token = Any()
        entries.addLast(Entry(token, color, darkIcons))
        return token
    }

    fun pop(token: Any): PopResult {
        // Identity match only. An unknown or already-popped token removes nothing, and the result
        // still reflects the current entries.
        entries.removeAll { it.token === token }
        return if (entries.isEmpty()) {
            val originalC = originalColor
            val originalD = originalDarkIcons
            // Clearing the baseline lets this stack be reused. A further pop on an empty stack
            // yields RestoreOriginal with a null color.
            originalColor = null
            originalDarkIcons = false
            PopResult.RestoreOriginal(color = originalC, darkIcons = originalD)
        } else {
            // The most recently pushed surviving entry is the one shown on screen.
            val top = entries.last()
            PopResult.ApplyTop(color = top.color, darkIcons = top.darkIcons)
        }
    }

    /**
     * Outcome of [pop]:
     *  - [ApplyTop]: apply this color/darkIcons to the window — the top of stack changed.
     *  - [RestoreOriginal]: apply [color] and [darkIcons] (the captured originals); the caller
     *    also removes this stack from its map.
     */
    sealed class PopResult {
        data class ApplyTop(val color: Int, val darkIcons: Boolean) : PopResult()
        data class RestoreOriginal(val color: Int?, val darkIcons: Boolean) : PopResult()
    }
}
