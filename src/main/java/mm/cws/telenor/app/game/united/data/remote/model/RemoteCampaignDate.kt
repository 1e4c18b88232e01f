/*
 * Holds a campaign's from and to values as raw strings from JSON and parcels them as two strings
 * in that order, without parsing them into dates.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoteCampaignDate(
    @SerializedName("from")
    val from: String? = null,
    @SerializedName("to")
    val to: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No presence flags are needed here because Parcel.writeString accepts null and readString
     * returns it, so only the order has to match.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(from)
        out.writeString(to)
    }

    class Creator : Parcelable.Creator<RemoteCampaignDate> {
        override fun createFromParcel(parcel: Parcel): RemoteCampaignDate {
            return RemoteCampaignDate(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(i: Int): Array<RemoteCampaignDate?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteCampaignDate> = Creator()
    }
}
