/*
 * Carries a title, an array of cinema items and an item type between navigation destinations by
 * packing them into a Bundle and rebuilding them from one. toBundle and fromBundle use the same
 * three keys, so renaming a key means changing it in both.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import mm.cws.telenor.app.cinema.data.model.CinemaListItem

data class CinemaSeeMoreFragmentArgs(
    val title: String?,
    val items: Array<CinemaListItem>?,
    val itemType: Int =-1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putInt("itemType", this.itemType)
        result.putParcelableArray("items", this.items)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CinemaSeeMoreFragmentArgs {
            // The class loader is set before reading so the parcelable array can be rebuilt as
            // CinemaListItem objects.
            bundle.classLoader = CinemaSeeMoreFragmentArgs::class.java.classLoader
            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            // itemType is optional: a bundle without the key keeps -1, matching the constructor
            // default.
            var itemType = -1
            if (bundle.containsKey("itemType")) {
                itemType = bundle.getInt("itemType")
            }
            val items: Array<CinemaListItem>?
            if (bundle.containsKey("items")) {
                val parcelables = bundle.getParcelableArray("items")
                items = (parcelables?.map { it as CinemaListItem })?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")

            }
            return CinemaSeeMoreFragmentArgs(title, items,itemType)
        }
    }
}
