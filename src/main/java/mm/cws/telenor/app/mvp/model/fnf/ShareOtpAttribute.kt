/*
 * Carries the attribute part of a share OTP response, filled by Gson and passed between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two must always change
 * together.
 */
package mm.cws.telenor.app.mvp.model.fnf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareOtpAttribute(
    @SerializedName("resendInterval")
    val resendInterval: Int? = null,
    @SerializedName("requestType")
    val requestType: String? = null,
    @SerializedName("requestId")
    val requestId: Int? = null,
    @SerializedName("response")
    val response: ShareOtpResponse? = null,
    @SerializedName("status")
    val status: Boolean? = null
) : Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {
        val resendInterval = this.resendInterval
        // A null interval writes only the 0 flag and no value, so the reader checks the flag and
        // skips reading an interval.
        if (resendInterval == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(resendInterval)
        }
        // requestType needs no flag because Parcel.writeString records null itself, and readString
        // returns it as null.
        out.writeString(requestType)
        val requestId = this.requestId
        if (requestId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(requestId)
        }
        val response = this.response
        if (response == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested response writes its strings into this same parcel, right after the flag.
            response.writeToParcel(out, flags)
        }
        val status = this.status
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean takes two ints; for example, false writes 1 then 0, and readInt() != 0
            // turns that back into false.
            out.writeInt(if (status) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShareOtpAttribute> {
        override fun createFromParcel(parcel: Parcel): ShareOtpAttribute {
            return ShareOtpAttribute(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ShareOtpResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ShareOtpAttribute?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShareOtpAttribute> = Creator()
    }
}
