/*
 * Holds one complaint record and passes it between Android components as a Parcelable, with value
 * equality over all nine fields. The Parcel constructor and writeToParcel must agree on field
 * order. The CREATOR companion is what the platform uses to rebuild instances.
 */
package mm.cws.telenor.app.networkComplain.data.model

import android.os.Parcel
import android.os.Parcelable

class NcComplain(
    val description: String,
    val incidentDate: String,
    val msisdn: String,
    val name: String?,
    val status: String,
    val ticketStatus: String,
    val complainType: String,
    val openDate: String,
    val closeDate: String,
): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them; only name may be null, and a
     * null in any other field throws NullPointerException at !!.
     */
    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    /**
     * Recomputed from hashCode on every read, so any two equal complaints produce the same
     * identifier.
     */
    val identifier: String
        get() = hashCode().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NcComplain) return false

        if (description != other.description) return false
        if (incidentDate != other.incidentDate) return false
        if (msisdn != other.msisdn) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (ticketStatus != other.ticketStatus) return false
        if (complainType != other.complainType) return false
        if (openDate != other.openDate) return false
        if (closeDate != other.closeDate) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so two fields hashing to 2 and 5
     * give 31*2+5 = 67; a null name adds 0.
     */
    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + incidentDate.hashCode()
        result = 31 * result + msisdn.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + ticketStatus.hashCode()
        result = 31 * result + complainType.hashCode()
        result = 31 * result + openDate.hashCode()
        result = 31 * result + closeDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "NcComplain(description=$description, incidentDate=$incidentDate, msisdn=$msisdn, name=$name, status=$status, ticketStatus=$ticketStatus, complainType=$complainType, openDate=$openDate, closeDate=$closeDate)"
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(incidentDate)
        parcel.writeString(msisdn)
        parcel.writeString(name)
        parcel.writeString(status)
        parcel.writeString(ticketStatus)
        parcel.writeString(complainType)
        parcel.writeString(openDate)
        parcel.writeString(closeDate)
    }

    /**
     * The companion must be named CREATOR for the platform to find it; newArray returns an array
     * of nulls sized for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<NcComplain> {
        override fun createFromParcel(parcel: Parcel): NcComplain {
            return NcComplain(parcel)
        }

        override fun newArray(size: Int): Array<NcComplain?> {
            return arrayOfNulls(size)
        }
    }
}
