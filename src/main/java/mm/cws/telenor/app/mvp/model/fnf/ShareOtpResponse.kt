/*
 * Holds the title and message of a share OTP response, both nullable, and parcels them as two
 * strings in a fixed order.
 */
package mm.cws.telenor.app.mvp.model.fnf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareOtpResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null
) : Parcelable {

    /**
     * No presence flags are needed here, because writeString stores null itself.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShareOtpResponse> {
        override fun createFromParcel(parcel: Parcel): ShareOtpResponse {
            // The read order must match writeToParcel, title first and then message; reversing one
            // side would swap the two texts.
            return ShareOtpResponse(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareOtpResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareOtpResponse> = Creator()
    }
}
