/*
 * Describes a booster life offer with a title, a description, a price and an enable integer from
 * JSON, and parcels these by hand in declaration order; Creator reads the same sequence back.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoteBoosterLife(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("price")
    val price: Double? = null,
    @SerializedName("enable")
    val enable: Int? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(title)
        out.writeString(desc)
        // A null price writes a single 0, while a price of 2.5 writes 1 and then the double, so
        // the reader knows whether a double follows.
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(price)
        }
        if (enable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(enable)
        }
    }

    class Creator : Parcelable.Creator<RemoteBoosterLife> {
        override fun createFromParcel(parcel: Parcel): RemoteBoosterLife {
            return RemoteBoosterLife(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(i: Int): Array<RemoteBoosterLife?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteBoosterLife> = Creator()
    }
}
