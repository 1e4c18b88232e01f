/*
 * Holds one complaint type and its sub-options as a Parcelable with value equality, and nests each
 * NcSubOption record inside its own parcel.
 */
package mm.cws.telenor.app.networkComplain.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class NcComplaintType(val name: String, val subOption: List<NcSubOption>): Parcelable {
    /**
     * Reads the count written by writeToParcel, then builds exactly that many sub-options in
     * order; for example, a count of 2 consumes two NcSubOption records.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
            .let { size -> ArrayList<NcSubOption>(size).also { for (i in 0 until size) it.add(NcSubOption.CREATOR.createFromParcel(parcel)) } }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NcComplaintType) return false

        if (name != other.name) return false
        // Uses list equality, so the same sub-options in a different order are not equal.
        if (subOption != other.subOption) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + subOption.hashCode()
        return result
    }

    override fun toString(): String {
        return "NcComplaintType(name=$name, subOption=$subOption)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The size must come before the entries, because the reader has no other way to know where the
     * list ends.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(subOption.size)
        subOption.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<NcComplaintType> {
        override fun createFromParcel(parcel: Parcel): NcComplaintType {
            return NcComplaintType(parcel)
        }

        override fun newArray(size: Int): Array<NcComplaintType?> {
            return arrayOfNulls(size)
        }
    }
}
