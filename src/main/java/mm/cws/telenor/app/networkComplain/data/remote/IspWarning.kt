/*
 * Holds an ISP warning message and an optional status read from JSON, parcelled as a string then a
 * tagged boolean so a null status survives the round trip.
 */
package mm.cws.telenor.app.networkComplain.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IspWarning(
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Boolean? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(message)
            // Presence flag followed by the value for the nullable status
            val value = status
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (value) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IspWarning> {
        override fun createFromParcel(parcel: Parcel): IspWarning {
            return IspWarning(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IspWarning?> {
            return arrayOfNulls(size)
        }
    }

}
