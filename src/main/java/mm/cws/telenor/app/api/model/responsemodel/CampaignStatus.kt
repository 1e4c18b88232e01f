/*
 * Holds the campaign's terms text and parcels it as one nullable string, which createFromParcel
 * reads back from the same slot.
 */
package mm.cws.telenor.app.api.model.responsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CampaignStatus(
    @SerializedName("termsConditions") var termsConditions: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CampaignStatus> {
            override fun createFromParcel(parcel: Parcel): CampaignStatus {
                return CampaignStatus(
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<CampaignStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CouponBalanceAttribute writes this payload only after its own flag of 1, and reads it back
     * through this CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.termsConditions)
    }
}
