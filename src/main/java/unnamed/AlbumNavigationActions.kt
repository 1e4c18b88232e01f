/*
 * Builds the navigation action that opens album details: the companion factory wraps label,
 * category and query in a private NavDirections, whose arguments property packs them into a Bundle
 * under matching keys.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections

sealed class AlbumNavigationActions {

    companion object AlbumDetailsNavFactory {

        fun createActionToAlbumDetails(label: String, category: String, query: String): NavDirections {
            return AlbumDetailsNavAction(label, category, query)
        }
    }
}

private class AlbumDetailsNavAction(private val label: String, private val category: String, private val query: String) : NavDirections {

    override val actionId: Int = IdRes.action_to_album_details

    /**
     * A new Bundle is built each time this is read, so a caller that changes it does not alter the
     * action itself.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("label", label)
            bundle.putString("category", category)
            bundle.putString("query", query)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AlbumDetailsNavAction) {
            return false
        }
        val otherAction = other
        if (label != otherAction.label) {
            return false
        }
        if (category != otherAction.category) {
            return false
        }
        if (query != otherAction.query) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the three fields with the usual 31 multiplier, matching equals, which compares
        // the same three values.
        return (label.hashCode() * 31 + category.hashCode()) * 31 + query.hashCode()
    }

    override fun toString(): String {
        return "ActionToAlbumDetails(label=$label, category=$category, query=$query)"
    }
}
