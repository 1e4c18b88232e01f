/*
 * Holds the artist and album lists of a search result and parcels them. Each list is written as a
 * 0/1 presence flag and, when present, its size and then each element through
 * SearchedArtistAlbum's own writeToParcel. createFromParcel reads the same sequence, artists first
 * and albums second.
 */
package mm.cws.telenor.app.api.model.responsemodel.mytune

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchArtistAlbumAttribute(
    @SerializedName("artists")
    val artistList: List<SearchedArtistAlbum>? = null,

    @SerializedName("albums")
    val albumList: List<SearchedArtistAlbum>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchArtistAlbumAttribute> =
            object : Parcelable.Creator<SearchArtistAlbumAttribute> {
                override fun createFromParcel(parcel: Parcel): SearchArtistAlbumAttribute {
                    // A present list is rebuilt into an ArrayList sized from the written count, so
                    // an empty list stays empty and non-null. For example, flag 1 with size 0
                    // gives an empty list, while flag 0 gives null.
                    return SearchArtistAlbumAttribute(
                        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                            ArrayList<SearchedArtistAlbum>(size).also { list ->
                                repeat(size) {
                                    list.add(SearchedArtistAlbum.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                            ArrayList<SearchedArtistAlbum>(size).also { list ->
                                repeat(size) {
                                    list.add(SearchedArtistAlbum.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<SearchArtistAlbumAttribute?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flag lets null and empty lists survive the round trip as different values, and the order
     * of the two blocks must match the reader.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (artistList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(artistList.size)
            artistList.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (albumList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(albumList.size)
            albumList.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
}
