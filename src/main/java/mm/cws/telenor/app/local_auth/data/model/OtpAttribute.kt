/*
 * Carries msisdn, code, otp and expire_within, serving as the verify-otp request body and the
 * send-otp reply. It writes these fields to a Parcel in a fixed order that OtpAttributeCreator
 * reads back: three strings, an int flag, then a double only when the flag is 1.
 */
package mm.cws.telenor.app.local_auth.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OtpAttribute(
        @SerializedName("msisdn") val msisdn: String?,
        @SerializedName("code") val code: String?,
        @SerializedName("otp") val otp: String?,
        @SerializedName("expire_within") val expire_within: Double?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.msisdn)
        out.writeString(this.code)
        out.writeString(this.otp)
        if (expire_within == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.expire_within)
        }
    }

    class OtpAttributeCreator : Parcelable.Creator<OtpAttribute> {
        /**
         * Arguments are evaluated left to right, so the reads follow the writes, and reordering
         * the constructor parameters would shift every field.
         */
        override fun createFromParcel(parcel: Parcel) = OtpAttribute(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else parcel.readDouble()
        )

        override fun newArray(size: Int): Array<OtpAttribute?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtpAttribute> = OtpAttribute.OtpAttributeCreator()
    }
}
