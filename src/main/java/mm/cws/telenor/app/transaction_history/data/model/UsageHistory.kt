/*
 * Bundles a usage history response as Gson deserializes it: a summary title, a list of Summary
 * entries mapped from the JSON "summary" key, and a list of Details entries. The class makes it
 * Parcelable. writeToParcel writes the title, then each list as a flag, a count and the items
 * through their own writeToParcel. The constructor reads them back in that order using
 * Summary.CREATOR and Details.CREATOR. Nested items carry no length of their own, so every summary
 * must be fully read before the details flag can be read.
 */
package mm.cws.telenor.app.transaction_history.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UsageHistory(

    @SerializedName("summaryTitle")
    val summaryTitle: String? = null,

    @SerializedName("summary")
    val summaries: List<Summary>? = null,

    @SerializedName("details")
    val details: List<Details>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // Nullable lists: presence flag, then size and the items written inline
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Summary>(size).apply {
                repeat(size) {
                    add(Summary.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Details>(size).apply {
                repeat(size) {
                    add(Details.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(summaryTitle)
        if (summaries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(summaries.size)
            for (it in summaries) {
                it.writeToParcel(parcel, flags)
            }
        }
        // The details flag is read only after the last Summary has been read back. Any mismatch in
        // a Summary's own read and write order shifts this flag and everything after it.
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(details.size)
            for (it in details) {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UsageHistory> {
        override fun createFromParcel(parcel: Parcel): UsageHistory {
            return UsageHistory(parcel)
        }

        override fun newArray(size: Int): Array<UsageHistory?> {
            return arrayOfNulls(size)
        }
    }

}
