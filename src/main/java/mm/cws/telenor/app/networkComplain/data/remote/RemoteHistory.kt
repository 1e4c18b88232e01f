/*
 * Holds one history record of nine nullable strings, such as open, close and incident dates,
 * ticket status and msisdn, mapped by Gson from JSON keys of the same names. It is Parcelable:
 * writeToParcel flattens the fields and the CREATOR companion rebuilds them, so the two must agree
 * on field order.
 */
package mm.cws.telenor.app.networkComplain.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoteHistory(
    @field:SerializedName("closeDate")
    val closeDate: String? = null,
    @field:SerializedName("ticketStatus")
    val ticketStatus: String?= null,
    @field:SerializedName("name")
    val name: String?= null,
    @field:SerializedName("description")
    val description: String?= null,
    @field:SerializedName("msisdn")
    val msisdn: String? = null,
    @field:SerializedName("type")
    val type: String? = null,
    @field:SerializedName("incidentDate")
    val incidentDate: String? = null,
    @field:SerializedName("openDate")
    val openDate: String? = null,
    @field:SerializedName("status")
    val status: String? = null
) : Parcelable {

    /**
     * Writes all nine fields in constructor order, closeDate first and status last; a null field
     * is written as a null string and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(closeDate)
        parcel.writeString(ticketStatus)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(msisdn)
        parcel.writeString(type)
        parcel.writeString(incidentDate)
        parcel.writeString(openDate)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoteHistory> {
        /**
         * Passes the nine reads to the constructor by position, so reordering the properties or
         * the writes would silently swap values, for example putting ticketStatus into closeDate.
         */
        override fun createFromParcel(parcel: Parcel): RemoteHistory {
            return RemoteHistory(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RemoteHistory?> {
            return arrayOfNulls(size)
        }
    }

}
