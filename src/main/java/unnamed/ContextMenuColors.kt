package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Represents the colors used by a context menu in different states.
 */
public class ContextMenuColors(
    /** The background color of the menu. */
    val backgroundColor: Color,
    /** The text color of a menu item when enabled. */
    val textColor: Color,
    /** The icon color of a menu item when enabled. */
    val iconColor: Color,
    /** The text color of a menu item when not enabled. */
    val disabledTextColor: Color,
    /** The icon color of a menu item when not enabled. */
    val disabledIconColor: Color
) {

    /**
     * Two instances are equal only when all five colors match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextMenuColors) return false

        if (backgroundColor != other.backgroundColor)
            return false
        if (textColor != other.textColor)
            return false
        if (iconColor != other.iconColor)
            return false
        if (disabledTextColor != other.disabledTextColor)
            return false
        if (disabledIconColor != other.disabledIconColor)
            return false

        return true
    }

    override fun hashCode(): Int {
        // This combines the same five fields as equals with a multiplier of 31. A field added to
        // equals must also be added here.
        var result = backgroundColor.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + iconColor.hashCode()
        result = 31 * result + disabledTextColor.hashCode()
        result = 31 * result + disabledIconColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContextMenuColors(backgroundColor=$backgroundColor, textColor=$textColor, iconColor=$iconColor" +
            ", disabledTextColor=$disabledTextColor, disabledIconColor=$disabledIconColor)"
    }
}
