/*
 * Describes a division by its name and its list of area strings, filled by Gson from the JSON keys
 * "name" and "areas", and passed between Android components as a Parcelable through the CREATOR
 * companion.
 */
package mm.cws.telenor.app.networkComplain.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoteDivision(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("areas")
    val areas: List<String> = emptyList()
) : Parcelable {

    /**
     * Writes name then areas, matching the reads in createFromParcel, so both must change
     * together; a name missing from the JSON stays null and is written as a null string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeStringList(areas)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoteDivision> {
        override fun createFromParcel(parcel: Parcel): RemoteDivision {
            return RemoteDivision(
                parcel.readString(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<RemoteDivision?> {
            return arrayOfNulls(size)
        }
    }

}
