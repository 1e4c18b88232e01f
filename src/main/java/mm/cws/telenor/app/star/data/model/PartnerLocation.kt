/*
 * Holds a partner's coordinates from JSON, plus a name, distance and map marker that are set after
 * construction. Only long and lat are parceled, in that order, so name, distance and marker are
 * null after createFromParcel.
 */
package mm.cws.telenor.app.star.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.Marker
import com.google.gson.annotations.SerializedName

data class PartnerLocation(
    @SerializedName("long")
    val long: Double,

    @SerializedName("lat")
    val lat: Double
) : Parcelable {

    /**
     * Body properties like this one are left out of the data class equals, hashCode and copy.
     */
    var name: String? = null

    var distance: Float? = null

    var marker: Marker? = null

    /**
     * The string template turns a null name into "null".
     */
    val details: String
        get() = "$name"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(long)
        out.writeDouble(lat)
    }

    companion object CREATOR : Parcelable.Creator<PartnerLocation> {
        override fun createFromParcel(parcel: Parcel): PartnerLocation {
            return PartnerLocation(
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PartnerLocation?> = arrayOfNulls(size)
    }
}
