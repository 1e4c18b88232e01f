/*
 * Request body with two optional strings that Gson maps to JSON keys, and that can also be written
 * to a Parcel and read back.
 */
package mm.cws.telenor.app.cinema.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Big9SubsBody(
    @SerializedName("subscriptionSource")
    val subscriptionSource: String? = null,
    @SerializedName("subscriptionId")
    val subscriptionId: String? = null
) : Parcelable {

    /**
     * Reads subscriptionSource and then subscriptionId, the same order writeToParcel uses, so
     * swapping either side would swap the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(subscriptionSource)
            writeString(subscriptionId)
        }
    }

    companion object CREATOR : Parcelable.Creator<Big9SubsBody> {
        override fun createFromParcel(parcel: Parcel): Big9SubsBody {
            return Big9SubsBody(parcel)
        }

        override fun newArray(size: Int): Array<Big9SubsBody?> {
            return arrayOfNulls(size)
        }
    }
}
