/*
 * Builds the two directions that leave the VOD screen. One opens the see-more screen with a title,
 * an item array and an item type. The other opens the subscription screen with no arguments,
 * through ActionOnlyNavDirections. Callers get only NavDirections from the companion factories.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.os.Bundle
import android.os.Parcelable
import mm.cws.telenor.app.cinema.data.model.CinemaListItem
import unnamed.ResourceIds
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class CinemaVodDirections {
    private class ToCinemaSeeMoreAction(
        val title: String?,
        val items: Array<CinemaListItem>?,
        val itemType: Int
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_cinemaVodFragment_to_cinemaSeeMoreFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("title", this@ToCinemaSeeMoreAction.title)
                putInt("itemType", itemType)
                // The cast succeeds only if CinemaListItem is a Parcelable type, because arrays
                // keep their element type at runtime. A null items value stores null. There is no
                // Serializable fallback.
                putParcelableArray("items", items as Array<Parcelable>?)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToCinemaSeeMoreAction) return false
            if (title != other.title) return false
            // Arrays compared with != match only the same instance. hashCode hashes content, and
            // that still agrees for identical instances.
            if (items != other.items) return false
            if (itemType != other.itemType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (items?.contentHashCode() ?: 0)
            result = 31 * result + itemType
            return result
        }

        override fun toString(): String {
            // contentToString lists each item and prints null for a null array.
            return "ActionCinemaVodFragmentToCinemaSeeMoreFragment(title=$title, items=${items.contentToString()}, itemType=$itemType)"
        }
    }

    companion object {
        fun toCinemaSeeMoreAction(
            title: String?,
            items: Array<CinemaListItem>?,
            itemType: Int
        ): NavDirections = ToCinemaSeeMoreAction(title, items, itemType)

        /**
         * Carries no arguments, so every call yields directions with only the action id.
         */
        fun toSubscriptionAction(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_cinemaVodFragment_to_cinemaSubscriptionFragment)
    }
}
