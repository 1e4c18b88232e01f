/*
 * Holds three optional strings that Gson maps from JSON and copies them to and from an Android
 * Parcel.
 */
package mm.cws.telenor.app.api.model.responsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseLifePopUp constructor(
    @SerializedName("title") val title: String? = null,
    @SerializedName("sortDesc") val sortDesc: String? = null,
    @SerializedName("desc") val desc: String? = null
) : Parcelable {
    /**
     * Reads title, sortDesc and desc in the order writeToParcel writes them, and a null written by
     * writeString reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * PurchaseLife embeds this layout inline in its own parcel, so adding or reordering fields
     * here also shifts what PurchaseLife reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(sortDesc)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseLifePopUp> {
        override fun createFromParcel(parcel: Parcel): PurchaseLifePopUp {
            return PurchaseLifePopUp(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseLifePopUp?> {
            return arrayOfNulls(size)
        }
    }
}
