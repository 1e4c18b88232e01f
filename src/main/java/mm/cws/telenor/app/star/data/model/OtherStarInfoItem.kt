/*
 * Describes one star status entry parsed from JSON, with a list id and an icon value derived from
 * the status code. writeToParcel writes starStatusCode behind a 0/1 presence flag, then label and
 * desc as strings, and CREATOR reads them back in that order.
 */
package mm.cws.telenor.app.star.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem

data class OtherStarInfoItem(
    @SerializedName("starStatusCode")
    val starStatusCode: Int? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("desc")
    val desc: String? = null
) : Parcelable, SimpleListItem {

    /**
     * Concatenation turns null parts into "null": label "Gold" with code 2 gives "Gold2", and both
     * null give "nullnull".
     */
    override fun getSimpleListItemId(): String =
        label + starStatusCode

    /**
     * Recomputed from starStatusCode through getStarIcon on each access, so it is neither stored
     * nor parceled.
     */
    val starStatusIcon: Int
        get() = starStatusCode.getStarIcon()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (starStatusCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(starStatusCode)
        }
        out.writeString(label)
        out.writeString(desc)
    }

    companion object CREATOR : Parcelable.Creator<OtherStarInfoItem> {
        override fun createFromParcel(parcel: Parcel): OtherStarInfoItem {
            return OtherStarInfoItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OtherStarInfoItem?> {
            return arrayOfNulls(size)
        }
    }
}
