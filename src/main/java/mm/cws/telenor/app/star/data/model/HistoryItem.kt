/*
 * Models one Gson-parsed points transaction and makes it Parcelable; the nullable Int needs a flag
 * before its value because a Parcel has no null int.
 */
package mm.cws.telenor.app.star.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HistoryItem(
    @field:SerializedName("transactionType") val transactionType: String? = null,
    @field:SerializedName("transactionPoints") val transactionPoints: Int? = null,
    @field:SerializedName("validity") val validity: String? = null,
    @field:SerializedName("title") val title: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the constructor: transactionType, points flag and value,
     * validity, title; for example, points 50 writes 1 and then 50.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        transactionType.let { out.writeString(transactionType) }
        // A presence flag precedes the value; null writes only the flag 0
        if (transactionPoints == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(transactionPoints)
        }
        validity.let { out.writeString(validity) }
        title.let { out.writeString(title) }
    }

    /**
     * Arguments evaluate left to right, so the flag is read first and the second readInt runs only
     * when the flag is non-zero, consuming the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryItem> = object : Parcelable.Creator<HistoryItem> {

            override fun createFromParcel(parcel: Parcel): HistoryItem {
                return HistoryItem(parcel)
            }

            override fun newArray(size: Int): Array<HistoryItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
