/*
 * Describes one entry of an offer pack as Gson reads it: a label, a type, and a volume with its
 * unit and display text. It packs these into a Parcel. The strings go through writeString and
 * readString, which carry null themselves, so only the Double volume needs an explicit presence
 * marker.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferPackDetailItem(
        @SerializedName("offerVolumeUnitText")
        val offerVolumeUnitText: String? = null,
        @SerializedName("offerVolumeUnit")
        val offerVolumeUnit: String? = null,
        @SerializedName("offerVolume")
        val offerVolume: Double? = null,
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("type")
        val type: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerVolumeUnitText)
        out.writeString(offerVolumeUnit)
        // A null offerVolume writes just int 0. A volume of 1.5 writes int 1 then double 1.5, and
        // the reader takes the double only after seeing the nonzero marker.
        if (offerVolume == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(offerVolume)
        }
        out.writeString(label)
        out.writeString(type)
    }

    class Creator : Parcelable.Creator<OfferPackDetailItem> {
        override fun createFromParcel(parcel: Parcel): OfferPackDetailItem {
            return OfferPackDetailItem(
                    offerVolumeUnitText = parcel.readString(),
                    offerVolumeUnit = parcel.readString(),
                    offerVolume = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    label = parcel.readString(),
                    type = parcel.readString())
        }

        override fun newArray(size: Int): Array<OfferPackDetailItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferPackDetailItem> = Creator()
    }
}
