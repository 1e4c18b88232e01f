/*
 * Holds a response's nested OTP data and its status string, read from JSON through Gson keys and
 * passed between Android components as a Parcelable. The field order in writeToParcel must match
 * createFromParcel.
 */
package mm.cws.telenor.app.mvp.model.fnf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FnfShareGetOtpResponse(
    @SerializedName("data")
    val data: ShareOtpData? = null,
    @SerializedName("status")
    val status: String? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means null data and nothing else is written for it. Flag 1 is followed by the
        // nested object's own parcel output, which createFromParcel reads back through
        // ShareOtpData.CREATOR before reading status.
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

    companion object CREATOR : Parcelable.Creator<FnfShareGetOtpResponse> {
        override fun createFromParcel(parcel: Parcel): FnfShareGetOtpResponse {
            return FnfShareGetOtpResponse(
                if (parcel.readInt() == 0) null else ShareOtpData.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FnfShareGetOtpResponse?> {
            return arrayOfNulls(size)
        }
    }
}
