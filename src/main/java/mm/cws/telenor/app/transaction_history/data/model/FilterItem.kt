/*
 * Describes one history filter choice from the server: a day count, a display name, a query value,
 * a type, and the set of services it applies to. Parceling writes a presence flag before dayCount
 * and before serviceEnabled, writes the strings directly, and writes the set as its size followed
 * by each string. FilterItemCreator reads these back in exactly that order.
 */
package mm.cws.telenor.app.transaction_history.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashSet
import com.google.gson.annotations.SerializedName

data class FilterItem(
    @SerializedName("dayCount") val dayCount: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("queryParam") val queryParam: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("serviceEnabled") val serviceEnabled: Set<@JvmSuppressWildcards String>? = null
) : Parcelable {

    /**
     * Returns queryParam unchanged, including when it is null.
     */
    fun getQueryParamValue(): String? {
        return queryParam
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (dayCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(dayCount)
            }
            writeString(name)
            writeString(queryParam)
            writeString(type)
            // A set {"a", "b"} writes 1, 2, "a", "b", following the set's own iteration order.
            if (serviceEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(serviceEnabled.size)
                for (item in serviceEnabled) {
                    writeString(item)
                }
            }
        }
    }
    class FilterItemCreator : Parcelable.Creator<FilterItem> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FilterItem {

            // The set is rebuilt as a LinkedHashSet, which keeps the strings in the order they
            // were written. Because the cast to Set<String> is unchecked, a null string read from
            // the parcel still ends up in the set.
            return FilterItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size -> LinkedHashSet<String?>(size).apply { var i = 0; while (i != size) { add(parcel.readString()); ++i } } as Set<String> },
            )
        }
        override fun newArray(size: Int): Array<FilterItem?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<FilterItem> = FilterItemCreator()
    }
}
