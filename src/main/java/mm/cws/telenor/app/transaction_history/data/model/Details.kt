/*
 * Holds a typed list of DetailsItem entries and carries it across Android Parcels by hand.
 * writeToParcel and DetailsCreator.createFromParcel must use the same layout: a presence flag,
 * then the list size and each item, then type.
 */
package mm.cws.telenor.app.transaction_history.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Details(
    @SerializedName("value") val value: List<DetailsItem>? = null,
    @SerializedName("type") val type: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null list writes only the flag 0. A non-null list writes 1 and then its size, so an empty
     * list reads back as empty rather than null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(value.size)
                for (item in value) {
                    item.writeToParcel(out, flags)
                }
            }
            writeString(type)
        }
    }
    class DetailsCreator : Parcelable.Creator<Details> {

        override fun createFromParcel(parcel: Parcel): Details {

            // Arguments are evaluated in order, so the flag is read first. For a size of 3,
            // exactly three items are read through DetailsItem.CREATOR before type is read.
            return Details(
                if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<DetailsItem>(size).apply { var i = 0; while (i != size) { add(DetailsItem.CREATOR.createFromParcel(parcel)); ++i } } },
                parcel.readString(),
            )
        }
        override fun newArray(size: Int): Array<Details?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<Details> = DetailsCreator()
    }
}
