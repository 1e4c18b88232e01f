/*
 * Holds a division name and its area names as a Parcelable with value equality, written as a
 * string followed by a string list.
 */
package mm.cws.telenor.app.networkComplain.data.model

import android.os.Parcel
import android.os.Parcelable

class NcDivision(
    val name: String?,
    val areas: List<String>
): Parcelable {
    /**
     * name may come back null. createStringArrayList returns null only for a list written as null,
     * which cannot happen here because areas is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NcDivision) return false

        if (name != other.name) return false
        if (areas != other.areas) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name starts the fold at 0, so the result is just areas.hashCode().
        var result = name?.hashCode() ?: 0
        result = 31 * result + areas.hashCode()
        return result
    }

    override fun toString(): String {
        return "NcDivision(name=$name, areas=$areas)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeStringList(areas)
    }

    companion object CREATOR: Parcelable.Creator<NcDivision> {
        override fun createFromParcel(parcel: Parcel): NcDivision {
            return NcDivision(parcel)
        }

        override fun newArray(size: Int): Array<NcDivision?> {
            return arrayOfNulls(size)
        }
    }
}
