/*
 * Supplies four optional display fields filled by Gson, and a Parcelable base that
 * TopiaGrandPrizeData and TopiaSeasonalWinnerData extend.
 */
package mm.cws.telenor.app.api.model.responsemodel.topia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class TopiaSeasonalGradPrizeCommonData : Parcelable {

        @SerializedName
        ("totalTickets")
        var totalTickets: Int? = null
        @SerializedName
        ("desc")
        var desc: String? = null
        @SerializedName
        ("infoText")
        var infoText: String? = null
        @SerializedName
        ("topText")
        var topText: String? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopiaSeasonalGradPrizeCommonData> = object : Parcelable.Creator<TopiaSeasonalGradPrizeCommonData> {
            // Consumes the one int that writeToParcel writes so the parcel position stays in step,
            // then returns an instance whose fields are all null.
            override fun createFromParcel(source: Parcel) : TopiaSeasonalGradPrizeCommonData {
                source.readInt()
                return TopiaSeasonalGradPrizeCommonData()
            }

            override fun newArray(size: Int): Array<TopiaSeasonalGradPrizeCommonData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The payload is just this one int.
        dest.writeInt(1)
    }

}
