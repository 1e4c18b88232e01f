/*
 * Carries a Gson-parsed points entry with validity text and makes it Parcelable by writing and
 * reading its three strings in one fixed order.
 */
package mm.cws.telenor.app.star.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DetailsItem(
    @field:SerializedName("validityMsg") val validityMsg: String? = null,
    @field:SerializedName("validity") val validity: String? = null,
    @field:SerializedName("point") val point: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes validityMsg, validity, then point, matching the constructor's read order; a null
     * string is written as null and read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        validityMsg.let { out.writeString(validityMsg) }
        validity.let { out.writeString(validity) }
        point.let { out.writeString(point) }
    }

    /**
     * Reads the three strings by position, so reordering either here or in writeToParcel silently
     * swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
     )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailsItem> = object : Parcelable.Creator<DetailsItem> {

            override fun createFromParcel(parcel: Parcel): DetailsItem {
                return DetailsItem(parcel)
            }

            override fun newArray(size: Int): Array<DetailsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
