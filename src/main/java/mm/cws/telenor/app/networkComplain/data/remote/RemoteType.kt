/*
 * Holds a named complaint type with its sub-options, parsed by Gson and nested in
 * RemoteNcDashboard.type. It parcels itself as a string followed by a length-prefixed run of
 * RemoteSubOption bodies, which createFromParcel rebuilds in the same order.
 */
package mm.cws.telenor.app.networkComplain.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RemoteType(
        @field:SerializedName("name")
        val name: String? = null,
        @field:SerializedName("subOption")
        val subOption: List<RemoteSubOption> = emptyList()
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RemoteType) return false

        if (name != other.name) return false
        if (subOption != other.subOption) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        // Uses the same 31-multiplier fold as the dashboard, with a null name counting as 0.
        result = 31 * result + subOption.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoteType(name=$name, subOption=$subOption)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // subOption holds no nulls, so unlike the dashboard's lists no element gets a presence
        // flag. Two sub-options write name, 2, body, body.
        parcel.writeInt(subOption.size)
        for (elem in subOption) {
            elem.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoteType> {
            override fun createFromParcel(parcel: Parcel): RemoteType {
                return RemoteType(
                        parcel.readString(),
                        run {
                            val tmpSubOption0 = arrayListOf<RemoteSubOption>()
                            val lengthSubOption0 = parcel.readInt()
                            for (i in 0 until lengthSubOption0) {
                                tmpSubOption0.add(
                                        RemoteSubOption.CREATOR.createFromParcel(
                                                parcel
                                        )
                                )
                            }
                            tmpSubOption0
                        }
                )
            }

            override fun newArray(size: Int): Array<RemoteType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
