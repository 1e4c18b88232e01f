/*
 * Models one usage-history detail entry that Gson fills from the JSON keys shown. The class is
 * Parcelable and can be shown as a SimpleListItem. writeToParcel and
 * DetailsItemCreator.createFromParcel mirror each other field by field. Nullable numbers and
 * nested objects get an int presence flag before their value, while strings are written directly.
 * A field added in one method must sit at the same position in the other, or every later field is
 * misread.
 */
package mm.cws.telenor.app.transaction_history.data.model

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.mvp.model.shop.InsuranceData
import mm.cws.telenor.app.point_system.data.model.PointWithExtra
import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem

data class DetailsItem(
    @SerializedName("volume") val volume: Double? = null,
    @SerializedName("color") val color: Int? = null,
    @SerializedName("buyAgain") val buyAgain: Int? = null,
    @SerializedName("isOthers") val isOthers: Int? = null,
    @SerializedName("requestedTime") val requestedTime: Long? = null,
    @SerializedName("volumeUnit") val volumeUnit: String? = null,
    @SerializedName("requestedDate") val requestedDate: String? = null,
    @SerializedName("validity") val validity: String? = null,
    @SerializedName("offerId") val offerId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("iconType") val iconType: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("insurance") private val insurance: InsuranceData? = null,
    private val point: PointWithExtra? = null
) : Parcelable, SimpleListItem {

    /**
     * The id is a plain concatenation of five fields, and nulls print as the text null. For
     * example, title "A", desc null, volume 1.5, offerId "X" and requestedTime 10 give
     * "Anull1.5X10". Items that match in these five fields share an id even when other fields
     * differ.
     */
    override fun getSimpleListItemId(): String {
        return "$title$desc$volume$offerId$requestedTime"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Each nullable number writes 0 for null, or 1 followed by its value; a volume of 2.5
            // writes 1 and then the double 2.5.
            if (volume == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(volume)
            }
            if (color == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(color)
            }
            if (buyAgain == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(buyAgain)
            }
            if (isOthers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isOthers)
            }
            if (requestedTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(requestedTime)
            }
            // Strings need no flag, because Parcel.writeString records null itself and readString
            // returns it.
            writeString(volumeUnit)
            writeString(requestedDate)
            writeString(validity)
            writeString(offerId)
            writeString(title)
            writeString(iconType)
            writeString(type)
            writeString(desc)
            // After the flag, each nested object writes itself, so its layout must match what
            // InsuranceData.CREATOR or PointWithExtra.CREATOR reads.
            if (insurance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                insurance?.writeToParcel(out, flags)
            }
            if (point == null) {
                writeInt(0)
            } else {
                writeInt(1)
                point.writeToParcel(out, flags)
            }
        }
    }
    class DetailsItemCreator : Parcelable.Creator<DetailsItem> {

        override fun createFromParcel(parcel: Parcel): DetailsItem {

            // Kotlin evaluates these arguments left to right, which pairs each flag read with the
            // value that follows it in the parcel. The order must match the constructor parameters
            // and writeToParcel.
            return DetailsItem(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else InsuranceData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PointWithExtra.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<DetailsItem?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<DetailsItem> = DetailsItemCreator()
    }
}
