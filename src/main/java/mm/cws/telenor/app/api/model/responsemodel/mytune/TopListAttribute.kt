/*
 * Holds top artist and top song lists mapped from JSON by Gson and carries them through a Parcel.
 * Each list is written as a presence flag, then, when present, its size and each element's own
 * parcel form, artists before songs. createFromParcel reads that same sequence to rebuild the
 * lists.
 */
package mm.cws.telenor.app.api.model.responsemodel.mytune

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TopListAttribute(
  @SerializedName("topArtists")
  var topArtists: List<Artist>? = null,
  @SerializedName("topSongs")
  var topSongs: List<MyTuneSong>? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcelOut: Parcel, flags: Int) {
    if (topArtists == null) {
      parcelOut.writeInt(0)
    } else {
      parcelOut.writeInt(1)
      // The size comes before the elements so the reader knows how many to read; an empty list
      // writes flag 1 and size 0, so it returns as an empty list, not null.
      parcelOut.writeInt(topArtists!!.size)
      for (topArtist in topArtists!!) {
        topArtist.writeToParcel(parcelOut, flags)
      }
    }
    if (topSongs == null) {
      parcelOut.writeInt(0)
    } else {
      parcelOut.writeInt(1)
      parcelOut.writeInt(topSongs!!.size)
      for (topSong in topSongs!!) {
        topSong.writeToParcel(parcelOut, flags)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TopListAttribute> = object : Parcelable.Creator<TopListAttribute> {
      override fun createFromParcel(parcelIn: Parcel): TopListAttribute {
        val topArtists: MutableList<Artist>?
        val topSongs: MutableList<MyTuneSong>?
        if (parcelIn.readInt() == 0) {
          topArtists = null
        } else {
          val artistCount = parcelIn.readInt()
          // The capacity is preset from the written count, and the loop reads exactly that many
          // Artist entries before the songs flag.
          topArtists = ArrayList(artistCount)
          for (i in 0 until artistCount) {
            topArtists.add(Artist.CREATOR.createFromParcel(parcelIn))
          }
        }
        if (parcelIn.readInt() == 0) {
          topSongs = null
        } else {
          val songCount = parcelIn.readInt()
          topSongs = ArrayList(songCount)
          for (i in 0 until songCount) {
            topSongs.add(MyTuneSong.CREATOR.createFromParcel(parcelIn))
          }
        }
        // Both lists come back as ArrayLists, whatever list type was written.
        return TopListAttribute(topArtists, topSongs)
      }

      override fun newArray(size: Int): Array<TopListAttribute?> {
        return arrayOfNulls(size)
      }
    }
  }
}
