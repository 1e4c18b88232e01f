/*
 * Holds one page of tune search results: the search text, the page number and the songs found, and
 * makes it Parcelable. writeToParcel and createFromParcel walk the fields in the same order:
 * searched, page, tunes.
 */
package mm.cws.telenor.app.mytune.data.model

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import com.google.gson.annotations.SerializedName

data class MyTuneSearch(
    @SerializedName("searched")
    val searched: String? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("tunes")
    val tunes: List<MyTuneSong>? = null,
): Parcelable {
    // Nullable values are preceded by a 0/1 flag marking null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searched)
        // Page 3 writes 1 then 3, while a null page writes only 0, so the reader must check the
        // flag before it reads a value.
        val currentPage = page
        if (currentPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentPage)
        }
        val songs = tunes
        if (songs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(songs.size)
            for (song in songs) {
                song.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyTuneSearch> {
        override fun createFromParcel(parcel: Parcel): MyTuneSearch {
            val searched = parcel.readString()
            // The flag is read first, and only a nonzero flag triggers the second read, which
            // keeps the later fields aligned.
            val page = if (parcel.readInt() == 0) null else parcel.readInt()
            val tunes = if (parcel.readInt() == 0) {
                null
            } else {
                // An empty tunes list was written as 1, 0, so it comes back as an empty list, not
                // null.
                val size = parcel.readInt()
                val songs = ArrayList<MyTuneSong>(size)
                repeat(size) {
                    songs.add(MyTuneSong.CREATOR.createFromParcel(parcel))
                }
                songs
            }
            return MyTuneSearch(searched, page, tunes)
        }

        override fun newArray(size: Int): Array<MyTuneSearch?> {
            return arrayOfNulls(size)
        }
    }

}
