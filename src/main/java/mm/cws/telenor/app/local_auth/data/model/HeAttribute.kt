/*
 * Carries msisdn, code and expire_within from JSON under the SerializedName keys and writes them
 * to a Parcel. writeToParcel and HeAttributeCreator must keep one order: two strings, an int flag,
 * then a double only when the flag is 1.
 */
package mm.cws.telenor.app.local_auth.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HeAttribute(
        @SerializedName("msisdn") val msisdn: String?,
        @SerializedName("code") val code: String?,
        @SerializedName("expire_within") val expire_within: Double?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.msisdn)
        out.writeString(this.code)
        // writeDouble needs a non-null value, so flag 0 marks null with no double after it, while
        // 120.0 is written as 1 then 120.0.
        if (expire_within == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.expire_within)
        }
    }

    class HeAttributeCreator : Parcelable.Creator<HeAttribute> {
        override fun createFromParcel(parcel: Parcel): HeAttribute {
            return HeAttribute(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<HeAttribute?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeAttribute> = HeAttribute.HeAttributeCreator()
    }
}
