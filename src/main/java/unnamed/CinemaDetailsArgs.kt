/*
 * Carries the arguments for a navigation destination and rebuilds them from a Bundle through
 * fromBundle. cinemaId is required. When their keys are absent, cinemaSource falls back to an
 * empty string, cinema to null and episodeId to -1.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import mm.cws.telenor.app.cinema.data.model.CinemaListItem

data class CinemaDetailsArgs(
    val cinemaId: Int,
    val cinemaSource: String,
    val cinema: CinemaListItem?,
    val episodeId: Int = -1
) : NavArgs {

    override fun toString(): String {
        return "SeriesDetailsFragmentArgs(cinemaId=" + cinemaId + ", cinemaSource=" + cinemaSource + ", cinema=" + cinema + ")"
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CinemaDetailsArgs {
            // Sets the class loader first so the bundle can resolve the CinemaListItem class when
            // it unparcels the "cinema" entry.
            bundle.setClassLoader(CinemaDetailsArgs::class.java.classLoader)
            if (!bundle.containsKey("cinemaId")) {
                throw IllegalArgumentException("Required argument \"cinemaId\" is missing and does not have an android:defaultValue")
            }
            val cinemaId = bundle.getInt("cinemaId")
            val cinemaSource: String
            if (bundle.containsKey("cinemaSource")) {
                // A present key holding null is rejected, while an absent key yields the empty
                // string.
                cinemaSource = bundle.getString("cinemaSource")
                    ?: throw IllegalArgumentException("Argument \"cinemaSource\" is marked as non-null but was passed a null value.")
            } else {
                cinemaSource = ""
            }
            val cinema: CinemaListItem?
            if (bundle.containsKey("cinema")) {
                if (!Parcelable::class.java.isAssignableFrom(CinemaListItem::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CinemaListItem::class.java)
                ) {
                    throw UnsupportedOperationException(CinemaListItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Reads through the untyped get, which the Suppress annotation covers, and then
                // casts; a stored null stays null.
                cinema = bundle.get("cinema") as CinemaListItem?
            } else {
                cinema = null
            }
            // episodeId is read without a presence check, so getInt returns -1 when the key is
            // missing.
            return CinemaDetailsArgs(cinemaId, cinemaSource, cinema, bundle.getInt("episodeId", -1))
        }
    }
}
