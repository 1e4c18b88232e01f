/*
 * Holds a response with an optional data payload and a status string, and turns it into an Android
 * Parcel and back. The data is written as a 0 or 1 presence flag, then the payload's own fields,
 * then the status. The Parcel constructor reads the same sequence, so the two sides must change
 * together.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PacksRevampResponse(
    @field:SerializedName("data") val data: Data? = null,
    @field:SerializedName("status") val status: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its fields straight into the same parcel, and Data.CREATOR
            // reads them back in place.
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PacksRevampResponse> {
        override fun createFromParcel(parcel: Parcel): PacksRevampResponse {
            return PacksRevampResponse(parcel)
        }

        override fun newArray(size: Int): Array<PacksRevampResponse?> {
            return arrayOfNulls(size)
        }
    }

}
