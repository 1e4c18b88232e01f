/*
 * Holds a typed list of SummaryItem entries and parcels it by hand in the same layout as Details:
 * a presence flag, then the size and each item, then type. SummaryCreator must read the fields
 * back in that order.
 */
package mm.cws.telenor.app.transaction_history.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Summary(
    @SerializedName("value") val value: List<SummaryItem>? = null,
    @SerializedName("type") val type: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null list writes only 0. An empty list writes 1 and then 0, so it reads back as an empty
     * list.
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
    class SummaryCreator : Parcelable.Creator<Summary> {

        override fun createFromParcel(parcel: Parcel): Summary {

            // For a size of 2, SummaryItem.CREATOR runs twice before type is read, so
            // SummaryItem's read and write must use the same fields in the same order.
            return Summary(
                if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<SummaryItem>(size).apply { var i = 0; while (i != size) { add(SummaryItem.CREATOR.createFromParcel(parcel)); ++i } } },
                parcel.readString(),
            )
        }
        override fun newArray(size: Int): Array<Summary?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<Summary> = SummaryCreator()
    }
}
