/*
 * Builds typed navigation actions for a song dialog: each action pairs a fixed graph action ID
 * with a Bundle of its arguments. Callers reach them only through the companion factories, which
 * return the plain NavDirections interface. Actions with data are private data classes whose
 * arguments getter builds a new Bundle on every read. A listener or song whose declared type is
 * neither Parcelable nor Serializable makes that getter throw, not the factory.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.mytune.account.OnErrorListener
import mm.cws.telenor.app.mytune.account.OnSongSelectionListener
import java.io.Serializable

public class MyTuneSongDialogDirections private constructor() {
  private data class ActionDialogSongBuy(
      public val song: MyTuneSong,
      public val isGift: Boolean = false
  ) : NavDirections {
    /**
     * Chooses which action in the navigation graph is followed; the arguments Bundle is attached
     * to it.
     */
    public override val actionId: Int = R.id.action_dialog_song_buy

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the declared class rather than the instance, so every call takes the same
        // branch, and Parcelable wins if the type implements both.
        if (Parcelable::class.java.isAssignableFrom(MyTuneSong::class.java)) {
          result.putParcelable("song", this.song as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyTuneSong::class.java)) {
          result.putSerializable("song", this.song as Serializable)
        } else {
          throw UnsupportedOperationException(MyTuneSong::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isGift", this.isGift)
        return result
      }
  }

  private data class ActionDialogSongDetails(
      public val song: MyTuneSong,
      public val songCollection: Array<MyTuneSong>,
      public val showBuy: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dialog_song_details

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MyTuneSong::class.java)) {
          result.putParcelable("song", this.song as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyTuneSong::class.java)) {
          result.putSerializable("song", this.song as Serializable)
        } else {
          throw UnsupportedOperationException(MyTuneSong::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("showBuy", this.showBuy)
        // The array goes in as a Parcelable array directly, without the runtime type check done
        // for the single song.
        result.putParcelableArray("songCollection", this.songCollection)
        return result
      }
  }

  private data class ActionToSongSelectionDialog(
      public val songCollection: Array<MyTuneSong>,
      public val excludeSongs: Array<MyTuneSong>,
      public val songSelectionListner: OnSongSelectionListener,
      public val errorListener: OnErrorListener? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_songSelectionDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("songCollection", this.songCollection)
        result.putParcelableArray("excludeSongs", this.excludeSongs)
        // This branch has no else, so if the error listener type is neither Parcelable nor
        // Serializable, the key is simply left out instead of throwing. A null listener is stored
        // as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(OnErrorListener::class.java)) {
          result.putParcelable("errorListener", this.errorListener as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OnErrorListener::class.java)) {
          result.putSerializable("errorListener", this.errorListener as Serializable?)
        }
        // Unlike the error listener, the selection listener is required, so an unsupported type
        // throws here.
        if (Parcelable::class.java.isAssignableFrom(OnSongSelectionListener::class.java)) {
          result.putParcelable("songSelectionListner", this.songSelectionListner as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnSongSelectionListener::class.java)) {
          result.putSerializable("songSelectionListner", this.songSelectionListner as Serializable)
        } else {
          throw UnsupportedOperationException(OnSongSelectionListener::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /** Leaves the song picker (its graph action pops it). */
    public fun actionDismiss(): NavDirections = ActionOnlyNavDirections(R.id.action_dismiss)

    /**
     * Carries no arguments; only the action ID is passed to the navigation controller.
     */
    public fun actionToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_HomeFragment)

    public fun actionDialogSongBuy(song: MyTuneSong, isGift: Boolean = false): NavDirections =
        ActionDialogSongBuy(song, isGift)

    public fun actionDialogSongDetails(
      song: MyTuneSong,
      songCollection: Array<MyTuneSong>,
      showBuy: Boolean
    ): NavDirections = ActionDialogSongDetails(song, songCollection, showBuy)

    // The error listener is forwarded as given; it defaults to null.
    public fun actionToSongSelectionDialog(
      songCollection: Array<MyTuneSong>,
      excludeSongs: Array<MyTuneSong>,
      songSelectionListner: OnSongSelectionListener,
      errorListener: OnErrorListener? = null
    ): NavDirections = ActionToSongSelectionDialog(songCollection, excludeSongs,
        songSelectionListner, errorListener)
  }
}
