/*
 * Holds two PurchaseLifePopUp texts and an optional price that Gson maps from JSON, and flattens
 * them into an Android Parcel. The fields are written in the order sorry, price, regular, each
 * behind an int flag. The Parcel constructor reads them back in that order. Nested popups are
 * written inline through their own writeToParcel and read through PurchaseLifePopUp.CREATOR, so no
 * class name sits between them.
 */
package mm.cws.telenor.app.api.model.responsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseLife constructor(
    @SerializedName("sorry") val sorry: PurchaseLifePopUp? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("regular") val regular: PurchaseLifePopUp? = null
) : Parcelable {
    // Each value is preceded by a presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PurchaseLifePopUp.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else PurchaseLifePopUp.CREATOR.createFromParcel(parcel)
    )

    /**
     * Example: with sorry null, price 2.5 and regular set, this writes 0, 1, 2.5, 1, then the
     * popup's three strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sorry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The popup is written inline with no class name, so the reader must call
            // PurchaseLifePopUp.CREATOR directly, because readParcelable expects a class name.
            sorry.writeToParcel(parcel, flags)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        if (regular == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            regular.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseLife> {
        override fun createFromParcel(parcel: Parcel): PurchaseLife {
            return PurchaseLife(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseLife?> {
            return arrayOfNulls(size)
        }
    }
}
