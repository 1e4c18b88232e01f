/*
 * Describes one purchasable chance pack from the JSON response and makes it Parcelable so
 * RemoteLuckyChanceItems can carry a list of them. The constructor and writeToParcel must agree on
 * the order: chances, price, desc, offerId, title, type. The two numbers carry a presence int
 * because writeInt and writeDouble cannot hold null. The four strings need no flag because
 * writeString and readString accept null.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemotePackPurchaseItem(
    @SerializedName("chances") val chances: Int? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("offerId") val offerId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null
) : Parcelable {
    /**
     * Example: chances null and price 1.5 are written as 0, 1, 1.5. On reading, the 0 gives null
     * without reading an int, then the 1 leads to the double being read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Nullable numbers are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (chances == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(chances)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeString(desc)
        parcel.writeString(offerId)
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemotePackPurchaseItem> {
        override fun createFromParcel(parcel: Parcel): RemotePackPurchaseItem {
            return RemotePackPurchaseItem(parcel)
        }

        /**
         * Supplies the empty typed arrays that Parcel asks for when reading arrays of packs.
         */
        override fun newArray(size: Int): Array<RemotePackPurchaseItem?> {
            return arrayOfNulls(size)
        }
    }
}
