/*
 * Carries a churn campaign ad's image links, pack id and type across Android Parcels:
 * writeToParcel stores the four strings in declaration order, and the nested Creator, exposed as
 * the static CREATOR field, reads them back.
 */
package mm.cws.telenor.app.mvp.model.churn_campaign

import android.os.Parcel
import android.os.Parcelable

data class ChurnCampaignData(
    val adImageLink2x: String?,
    val packId: String?,
    val type: String?,
    val adImageLink3x: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adImageLink2x)
        out.writeString(packId)
        out.writeString(type)
        out.writeString(adImageLink3x)
    }

    class Creator : Parcelable.Creator<ChurnCampaignData> {
        /**
         * Reads in exactly the order writeToParcel writes, so reordering either side would
         * silently put values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): ChurnCampaignData =
            ChurnCampaignData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<ChurnCampaignData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChurnCampaignData> = Creator()
    }
}
