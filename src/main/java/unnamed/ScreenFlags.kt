/*
 * Immutable set of five display flags with value equality over all of them.
 */
package unnamed

class ScreenFlags(
    val visible: Boolean,
    val clickable: Boolean,
    val mode: SecureMode,
    val focusable: Boolean,
    val enabled: Boolean
) {
    /**
     * Shortcut that fixes mode to SecureMode.Inherit and enabled to true; all three arguments
     * default to true.
     */
    constructor(
        visible: Boolean = true,
        clickable: Boolean = true,
        focusable: Boolean = true
    ) : this(visible, clickable, SecureMode.Inherit, focusable, true)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenFlags) return false
        if (visible != other.visible) return false
        if (clickable != other.clickable) return false
        if (mode != other.mode) return false
        if (focusable != other.focusable) return false
        return enabled == other.enabled
    }

    /**
     * Combines the same five fields in equals' order with the usual multiplier 31, so flags that
     * are equal hash equally.
     */
    override fun hashCode(): Int {
        var result = visible.hashCode()
        result = 31 * result + clickable.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + focusable.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }
}
