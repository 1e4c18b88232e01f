/*
 * Wraps one required settings object and parcels it entirely through that object's own writer and
 * creator. No presence flag is written, so the parcel layout is exactly the settings object's
 * layout, and the field can't come back null from a round trip.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class PacksV5Response(
    @field:SerializedName("appSettings") val appSetttings: CommonApiSettings
) : Parcelable {
    constructor(parcel: Parcel) : this(
        CommonApiSettings.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        appSetttings.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PacksV5Response> {
        override fun createFromParcel(parcel: Parcel): PacksV5Response {
            return PacksV5Response(parcel)
        }

        override fun newArray(size: Int): Array<PacksV5Response?> {
            return arrayOfNulls(size)
        }
    }
}
