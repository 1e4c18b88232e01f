/*
 * Builds the navigation action from the cinema list to the cinema details screen. The public
 * factory wraps the four values in a private data class. Its arguments getter creates a new Bundle
 * with fixed keys each time it is read, so the receiving side must read the same key names.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import mm.cws.telenor.app.cinema.data.model.CinemaListItem
import unnamed.ResourceIds

class CinemaListFragmentDirections private constructor() {
  private data class ActionToCinemaDetailsFragment(
    val cinemaId: Int,
    val cinemaSource: String,
    val cinema: CinemaListItem?,
    val episodeId: Int
  ) : NavDirections {
    /**
     * The destination is fixed by this resource id; the four constructor values only decide the
     * arguments.
     */
    override val actionId: Int = ResourceIds.action_to_cinemaDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("cinemaId", this.cinemaId)
        result.putString("cinemaSource", this.cinemaSource)
        // The cinema is stored as Parcelable or as Serializable, whichever CinemaListItem
        // implements, checked in that order. If it is neither, the "cinema" key is left out. A
        // null cinema is stored as a null value under that key.
        if (Parcelable::class.java.isAssignableFrom(CinemaListItem::class.java)) {
          result.putParcelable("cinema", this.cinema as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CinemaListItem::class.java)) {
          result.putSerializable("cinema", this.cinema as Serializable?)
        }

        result.putInt("episodeId", this.episodeId)
        return result
      }
  }

  public companion object {
    public fun actionFactory(
      cinemaId: Int,
      cinemaSource: String,
      cinema: CinemaListItem?,
      episodeId: Int
    ): NavDirections {
      return CinemaListFragmentDirections.ActionToCinemaDetailsFragment(cinemaId, cinemaSource, cinema, episodeId)
    }
  }
}
