/*
 * Holds a JSON response with a "data" object and a "status" string, which Gson fills through the
 * SerializedName keys, and lets it be passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must mirror each other: a presence int for data, then data's own
 * fields, then status.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RemoteCouponDataResponse(
    @SerializedName("data")
    val data: RemoteCouponDataResponseData? = null,
    @SerializedName("status")
    val status: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteCouponDataResponse> =
            object : Parcelable.Creator<RemoteCouponDataResponse> {
                // Reads in the same order as writeToParcel writes: a 0 flag leaves data null, any
                // other value rebuilds it from the bytes that follow, and status is read last.
                override fun createFromParcel(parcel: Parcel) = RemoteCouponDataResponse(
                    if (parcel.readInt() == 0) null
                    else RemoteCouponDataResponseData.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<RemoteCouponDataResponse?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 0/1 int is written because data is nullable, and 0 means no nested fields follow.
        if (data == null) out.writeInt(0)
        else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        out.writeString(status)
    }
}
