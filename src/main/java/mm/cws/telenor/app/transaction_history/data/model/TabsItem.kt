/*
 * Describes one tab entry: its key and name, the date-range and service filter options, and
 * optional default indexes into them, all read from JSON by Gson. getTabIdentifier turns the tab
 * and name pair into a TabIdentifier, and the Parcelable members serialize all six fields.
 * writeToParcel and the Parcel constructor share one fixed order: tab, dateRange, service, name,
 * defaultServiceIndex, defaultDateRangeIndex. Adding or reordering a field therefore means
 * changing both in the same way.
 */
package mm.cws.telenor.app.transaction_history.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.TabIdentifier

data class TabsItem(
    @SerializedName("tab")
    val tab: String? = null,

    @SerializedName("dateRange")
    val dateRange: List<FilterItem>? = null,

    @SerializedName("service")
    val service: List<FilterItem>? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("defaultServiceIndex")
    val defaultServiceIndex: Int? = null,

    @SerializedName("defaultDateRangeIndex")
    val defaultDateRangeIndex: Int? = null
) : Parcelable {

    /**
     * Gives null unless both tab and name are present. For example, if tab is set but name is
     * missing, the result is null rather than a partial identifier.
     */
    fun getTabIdentifier() : TabIdentifier? {
        return if (tab != null && name != null) {
            TabIdentifier(
                tab,
                name
            )
        } else null
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // Nullable lists: presence flag, then size and the items written inline
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<FilterItem>(size).apply {
                repeat(size) {
                    add(FilterItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<FilterItem>(size).apply {
                repeat(size) {
                    add(FilterItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tab)
        if (dateRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dateRange.size)
            for (it in dateRange) {
                it.writeToParcel(parcel, flags)
            }
        }
        // The service block follows dateRange directly. If a FilterItem reads a different number
        // of values than it writes, this flag is read from the wrong place.
        if (service == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(service.size)
            for (it in service) {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(name)
        // The nullable Int indexes use the same 0/1 presence flag. An index of 0 is written as 1
        // then 0, which keeps it distinct from null, written as a lone 0.
        if (defaultServiceIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(defaultServiceIndex)
        }
        if (defaultDateRangeIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(defaultDateRangeIndex)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TabsItem> {
        override fun createFromParcel(parcel: Parcel): TabsItem {
            return TabsItem(parcel)
        }

        override fun newArray(size: Int): Array<TabsItem?> {
            return arrayOfNulls(size)
        }
    }

}
