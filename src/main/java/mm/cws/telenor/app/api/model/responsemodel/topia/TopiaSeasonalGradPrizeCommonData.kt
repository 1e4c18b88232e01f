package mm.cws.telenor.app.api.model.responsemodel.topia

import android.os.Parcel
import android.os.Parcelable
import unnamed.JsonName

open class TopiaSeasonalGradPrizeCommonData : Parcelable {

        @JsonName
        ("totalTickets")
        var totalTickets: Int? = null
        @JsonName
        ("desc")
        var desc: String? = null
        @JsonName
        ("infoText")
        var infoText: String? = null
        @JsonName
        ("topText")
        var topText: String? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopiaSeasonalGradPrizeCommonData> = object : Parcelable.Creator<TopiaSeasonalGradPrizeCommonData> {
            // Consumes the single marker int from writeToParcel; the four fields are not in the
            // parcel, so they come back null.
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
        // createFromParcel reads this marker back and discards it.
        dest.writeInt(1)
    }

}
