/*
 * Bundles the complaint dashboard's data into one Parcelable with value equality: limit state,
 * terms, announcement, history, divisions, types and two string option lists. writeToParcel and
 * the Parcel constructor share a fixed sequence: scalar fields first, then three count-prefixed
 * lists of nested Parcelables, then two string lists. Any change to one side must be mirrored in
 * the other. Nested records go through their own writeToParcel and CREATOR, so their layouts are
 * part of this one.
 */
package mm.cws.telenor.app.networkComplain.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class NcDashboard(
    val faqCategory: String?,
    val limitExceeded: Boolean,
    val limitText: String,
    val tnc: String,
    val announcementMessage: String?,

    val complainHistory: List<NcComplain>,
    val division: List<NcDivision>,
    val type: List<NcComplaintType>,
    val visibleNetworkSign: List<String>,
    val indoorOrOutdoor: List<String>
): Parcelable {
    /**
     * The nullable faqCategory and announcementMessage are read without !!, while limitText, tnc
     * and both string lists throw if a null was written. limitExceeded is rebuilt from an int, so
     * any non-zero value reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt()
            .let { size -> ArrayList<NcComplain>(size).also { for (i in 0 until size) it.add(NcComplain.CREATOR.createFromParcel(parcel)) } },
        parcel.readInt()
            .let { size -> ArrayList<NcDivision>(size).also { for (i in 0 until size) it.add(NcDivision.CREATOR.createFromParcel(parcel)) } },
        parcel.readInt()
            .let { size -> ArrayList<NcComplaintType>(size).also { for (i in 0 until size) it.add(NcComplaintType.CREATOR.createFromParcel(parcel)) } },
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NcDashboard) return false

        if (faqCategory != other.faqCategory) return false
        if (limitExceeded != other.limitExceeded) return false
        if (limitText != other.limitText) return false
        if (tnc != other.tnc) return false
        if (announcementMessage != other.announcementMessage) return false
        if (complainHistory != other.complainHistory) return false
        if (division != other.division) return false
        if (type != other.type) return false
        if (visibleNetworkSign != other.visibleNetworkSign) return false
        if (indoorOrOutdoor != other.indoorOrOutdoor) return false

        return true
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false. With a null faqCategory and the
     * limit exceeded, the running value after limitExceeded is 31*0 + 1231 = 1231.
     */
    override fun hashCode(): Int {
        var result = faqCategory?.hashCode() ?: 0
        result = 31 * result + limitExceeded.hashCode()
        result = 31 * result + limitText.hashCode()
        result = 31 * result + tnc.hashCode()
        result = 31 * result + (announcementMessage?.hashCode() ?: 0)
        result = 31 * result + complainHistory.hashCode()
        result = 31 * result + division.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + visibleNetworkSign.hashCode()
        result = 31 * result + indoorOrOutdoor.hashCode()
        return result
    }

    override fun toString(): String {
        return "NcDashboard(faqCategory=$faqCategory, limitExceeded=$limitExceeded, limitText=$limitText, tnc=$tnc, announcementMessage=$announcementMessage, complainHistory=$complainHistory, division=$division, type=$type, visibleNetworkSign=$visibleNetworkSign, indoorOrOutdoor=$indoorOrOutdoor)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(faqCategory)
        // Booleans travel as int 1 or 0, which the != 0 test in the Parcel constructor turns back
        // into a Boolean.
        parcel.writeInt(if (limitExceeded) 1 else 0)
        parcel.writeString(limitText)
        parcel.writeString(tnc)
        parcel.writeString(announcementMessage)
        // Each object list is written as its size followed by that many records, and the
        // constructor reads it back using the same count.
        parcel.writeInt(complainHistory.size)
        complainHistory.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(division.size)
        division.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(type.size)
        type.forEach { it.writeToParcel(parcel, flags) }
        // String lists use writeStringList and are read back with createStringArrayList as
        // ArrayList instances.
        parcel.writeStringList(visibleNetworkSign)
        parcel.writeStringList(indoorOrOutdoor)
    }

    companion object CREATOR : Parcelable.Creator<NcDashboard> {
        override fun createFromParcel(parcel: Parcel): NcDashboard {
            return NcDashboard(parcel)
        }

        override fun newArray(size: Int): Array<NcDashboard?> {
            return arrayOfNulls(size)
        }
    }
}
