/*
 * Holds a page title and an optional list of cards that Gson maps from JSON, and lets Android pass
 * them between components as a Parcelable. writeToParcel and the Parcel constructor must keep the
 * same layout: the title, then an int flag (0 for a null list, 1 otherwise), then the size and
 * each card as a Serializable. CREATOR rebuilds instances through that constructor.
 */
package mm.cws.telenor.app.api.model.responsemodel

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import com.google.gson.annotations.SerializedName

data class MultiGameAttribute constructor(
    @SerializedName("pageTitle") val pageTitle: String? = null,
    @SerializedName("getCards") val data: List<GetCardsReDesignGetCardsReDesign>? = null
) : Parcelable {
    // The list is written as a presence flag, its size, then each item as a Serializable
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // Only reached when the flag is 1, so an empty list comes back as an empty list and
            // not as null.
            val size = parcel.readInt()
            val list = ArrayList<Serializable?>(size)
            for (i in 0 until size) {
                list.add(parcel.readSerializable())
            }
            // This cast does not check each element at runtime, so a wrong element type shows up
            // only when an element is used.
            list as List<GetCardsReDesignGetCardsReDesign>
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageTitle)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: two cards write the title, 1, 2, card, card, while a null list writes only
            // the title and 0.
            parcel.writeInt(data.size)
            for (item in data) {
                parcel.writeSerializable(item)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiGameAttribute> {
        override fun createFromParcel(parcel: Parcel): MultiGameAttribute {
            return MultiGameAttribute(parcel)
        }

        override fun newArray(size: Int): Array<MultiGameAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
