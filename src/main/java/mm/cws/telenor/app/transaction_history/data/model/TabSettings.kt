/*
 * Carries tab configuration (a cache key, the default tab and a list of TabsItem) that Gson
 * deserializes and that is passed around as a Parcel. writeToParcel writes the two strings, then a
 * flag, a count and each tab. The Parcel constructor reads them back in the same order and hands
 * each item to TabsItem.CREATOR, so each item's nested fields must be read in step with how it
 * wrote them.
 */
package mm.cws.telenor.app.transaction_history.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TabSettings(
    @SerializedName("cacheKey")
    val cacheKey: String? = null,

    @SerializedName("defaultTab")
    val defaultTab: String? = null,

    @SerializedName("tabs")
    val tabs: List<TabsItem>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // Nullable list: presence flag, then size and the items written inline
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<TabsItem>(size).apply {
                repeat(size) {
                    add(TabsItem.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cacheKey)
        parcel.writeString(defaultTab)
        if (tabs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many nested TabsItem records to read. An empty list
            // writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(tabs.size)
            for (it in tabs) {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TabSettings> {
        override fun createFromParcel(parcel: Parcel): TabSettings {
            return TabSettings(parcel)
        }

        override fun newArray(size: Int): Array<TabSettings?> {
            return arrayOfNulls(size)
        }
    }

}
