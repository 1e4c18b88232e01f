/*
 * Holds one point-history entry parsed by Gson from the date, subtitle, title and point keys. It
 * moves across an Android Parcel by writing the four fields in declaration order and reading them
 * back in that same order.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem

data class PointHistory(
    @SerializedName("date")val date: String? = null,
    @SerializedName("subtitle")val subtitle: String? = null,
    @SerializedName("title")val title: String? = null,
    @SerializedName("point")val point: Int? = null

) : Parcelable, SimpleListItem {
    override fun getSimpleListItemId(): String {
        // A null field becomes the text null in the id, so title Bonus, no date and point 5 give
        // Bonusnull5.
        return "${title}$date$point"
    }

    /**
     * Reads in the order writeToParcel writes. The point's flag int comes first, so 0 yields null
     * and 1 means the next int is the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(subtitle)
        parcel.writeString(title)
        if (point == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(point)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointHistory> {
        override fun createFromParcel(parcel: Parcel): PointHistory {
            return PointHistory(parcel)
        }

        override fun newArray(size: Int): Array<PointHistory?> {
            return arrayOfNulls(size)
        }
    }
}
