/*
 * Wraps a subscription result's nested Data and its status, using a presence flag, then the nested
 * object, then the status string.
 */
package mm.cws.telenor.app.mvp.model.fnf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FnfSubscriptionResponse(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("status")
    val status: String? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads this flag first, so Data.CREATOR parses only after a 1. Status is
        // read after the nested fields in both directions.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FnfSubscriptionResponse> {
        override fun createFromParcel(parcel: Parcel): FnfSubscriptionResponse {
            return FnfSubscriptionResponse(
                if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FnfSubscriptionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
