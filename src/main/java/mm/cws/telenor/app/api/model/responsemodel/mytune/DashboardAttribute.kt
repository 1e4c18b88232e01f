/*
 * Bundles the cards, recommended songs and categories of a dashboard response, filled by Gson and
 * carried between Android components as a Parcelable. Each list is written as a presence flag and,
 * when present, a count and its items, in the order cards, songs, categories. The creator reads
 * that same sequence, so reordering one side misreads every later field. Cards go through Java
 * serialization, while songs and categories use their own Parcelable code.
 */
package mm.cws.telenor.app.api.model.responsemodel.mytune

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import com.google.gson.annotations.SerializedName

data class DashboardAttribute(

        @SerializedName("cards")
        var cards: List<GetCardsReDesignGetCardsReDesign>? = null,

        @SerializedName("recommendedSongs")
        var recommendedSongs: List<MyTuneSong>? = null,

        @SerializedName("categories")
        var categories: List<Category>? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list writes only 0; a list of three writes 1, 3, then three items, which the
        // creator below consumes in the same steps.
        if (cards == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(cards!!.size)
            for (song in cards!!) out.writeSerializable(song)
        }

        if (recommendedSongs == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(recommendedSongs!!.size)
            // Each song writes its fields inline, so MyTuneSong's creator must read exactly what
            // its writeToParcel writes for the categories that follow to line up.
            for (song in recommendedSongs!!) song.writeToParcel(out, flags)
        }


        if (categories == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(categories!!.size)
            for (song in categories!!) song.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DashboardAttribute> {
        override fun createFromParcel(parcel: Parcel): DashboardAttribute {

            val cards =
                    if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        ArrayList<GetCardsReDesignGetCardsReDesign>(size).also {
                            for (i in 0 until size) {
                                // readSerializable rebuilds each card by Java deserialization, and
                                // the cast throws ClassCastException if the stream holds another
                                // type.
                                it.add(parcel.readSerializable() as GetCardsReDesignGetCardsReDesign)
                            }
                        }
                    }

            val recommendedSong =
                    if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        ArrayList<MyTuneSong>(size).also {
                            for (i in 0 until size) {
                                it.add(MyTuneSong.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }

            val categories =
                    if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        ArrayList<Category>(size).also {
                            for (i in 0 until size) {
                                it.add(Category.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
            // Argument order matches the constructor: cards, recommended songs, categories.
            return DashboardAttribute(cards, recommendedSong, categories)
        }

        override fun newArray(size: Int): Array<DashboardAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
