/*
 * Holds a named sub-option and its list of sub-area strings, parsed by Gson and passed as a
 * Parcelable; RemoteType writes and reads each one through writeToParcel and CREATOR.
 */
package mm.cws.telenor.app.networkComplain.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RemoteSubOption(
        @field:SerializedName("name")
        val name: String? = null,
        @field:SerializedName("subArea")
        val subArea: List<String> = emptyList()
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RemoteSubOption) return false

        if (name != other.name) return false
        // subArea compares element by element, so order matters.
        if (subArea != other.subArea) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + subArea.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoteSubOption(name=$name, subArea=$subArea)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the name and then the sub-area list, the order createFromParcel reads them in;
        // writeStringList carries its own length.
        parcel.writeString(name)
        parcel.writeStringList(subArea)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoteSubOption> {
            override fun createFromParcel(parcel: Parcel): RemoteSubOption {
                return RemoteSubOption(
                        parcel.readString(),
                        parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<RemoteSubOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
