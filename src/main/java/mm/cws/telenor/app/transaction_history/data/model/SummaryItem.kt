/*
 * Holds one usage summary entry that Gson reads from JSON through the serialized names, and lets
 * it be passed as an Android Parcel. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them: volume, volumeUnit, title, iconType.
 */
package mm.cws.telenor.app.transaction_history.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SummaryItem(
    @SerializedName("volume")
    val volume: Double? = null,

    @SerializedName("volumeUnit")
    val volumeUnit: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("iconType")
    val iconType: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Double has no direct Parcel form, so a 0/1 presence flag goes before the
        // value. For volume 2.5 the output is 1 then 2.5, and for null it is just 0, so the
        // constructor checks the flag before it reads a double.
        if (volume == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(volume)
        }
        parcel.writeString(volumeUnit)
        parcel.writeString(title)
        parcel.writeString(iconType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SummaryItem> {
        override fun createFromParcel(parcel: Parcel): SummaryItem {
            return SummaryItem(parcel)
        }

        override fun newArray(size: Int): Array<SummaryItem?> {
            return arrayOfNulls(size)
        }
    }

}
