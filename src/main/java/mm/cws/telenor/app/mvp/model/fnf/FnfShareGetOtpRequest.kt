/*
 * Holds a transferee id and an optional amount with Gson key names, and lets the request pass
 * through Android Parcels, where the write order must match the read order.
 */
package mm.cws.telenor.app.mvp.model.fnf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FnfShareGetOtpRequest(
    @SerializedName("transfereeId")
    val transfereeId: String? = null,
    @SerializedName("amount")
    val amount: Int? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transfereeId)
        // A 0/1 flag before the amount lets a null amount round-trip. For example, amount 500
        // writes 1 then 500, while null writes only 0.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FnfShareGetOtpRequest> {
        override fun createFromParcel(parcel: Parcel): FnfShareGetOtpRequest {
            return FnfShareGetOtpRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FnfShareGetOtpRequest?> {
            return arrayOfNulls(size)
        }
    }
}
