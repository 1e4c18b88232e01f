/*
 * Extends BaseAttribute with offerType, which defaults to "data", and offerID. Like its parent, it
 * parcels only an int marker.
 */
package mm.cws.telenor.app.api.model.responsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class GoldenFarmBaseAttribute : BaseAttribute() {
    @SerializedName("offerType")
    var offerType: String? = "data"

    @SerializedName("offerID")
    var offerID: String? = null

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoldenFarmBaseAttribute> {
            override fun createFromParcel(parcel: Parcel): GoldenFarmBaseAttribute {
                // Only a marker is parcelled; the fields are not restored
                parcel.readInt()
                // A fresh instance carries the defaults, so after a round trip offerType is "data"
                // and offerID, message and title are all null.
                return GoldenFarmBaseAttribute()
            }

            override fun newArray(size: Int): Array<GoldenFarmBaseAttribute?> {
                return arrayOfNulls(size)
            }
        }
    }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
