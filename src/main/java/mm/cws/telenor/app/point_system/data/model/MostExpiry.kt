/*
 * Carries a date string and a nullable point amount, parsed by Gson keys and sent through a
 * Parcel.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MostExpiry(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("point")
    val point: Double? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
        // Parcel has no nullable double, so a 0/1 flag marks absence; for example, point 12.5
        // writes the string, 1, then 12.5, while null writes the string and 0 with no double.
        if (point == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(point)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MostExpiry> = MostExpiry.Creator()
    }

    class Creator : Parcelable.Creator<MostExpiry> {
        override fun createFromParcel(parcel: Parcel): MostExpiry {
            return MostExpiry(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<MostExpiry?> {
            return arrayOfNulls(size)
        }
    }
}
