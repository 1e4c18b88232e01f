/*
 * Holds one sub-option name and its sub-area names as a Parcelable with value equality;
 * NcComplaintType writes and reads these records in sequence inside its own parcel.
 */
package mm.cws.telenor.app.networkComplain.data.model

import android.os.Parcel
import android.os.Parcelable

class NcSubOption(
    val name: String,
    val subArea: List<String>
) : Parcelable {
    /**
     * Reads name and then subArea, in writeToParcel's order; a null in either throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NcSubOption) return false

        if (name != other.name) return false
        if (subArea != other.subArea) return false

        return true
    }

    /**
     * The hash of subArea depends on element order, and list equality does too, so sub-options
     * with the same areas reordered are never equal.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + subArea.hashCode()
        return result
    }

    override fun toString(): String {
        return "NcSubOption(name=$name, subArea=$subArea)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeStringList(subArea)
    }

    companion object CREATOR : Parcelable.Creator<NcSubOption> {
        override fun createFromParcel(parcel: Parcel): NcSubOption {
            return NcSubOption(parcel)
        }

        override fun newArray(size: Int): Array<NcSubOption?> {
            return arrayOfNulls(size)
        }
    }
}
