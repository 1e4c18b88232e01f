/*
 * Describes a roaming entry with an offer list, a sub-category, an id and a priority, and parcels
 * them in that order. The list is written as a presence flag, a size, then for each item a flag
 * followed by the item's fields, so null entries survive the round trip in their positions. The
 * constructor reads the same layout, so any change must be mirrored in writeToParcel.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoamingItem(
    @field:SerializedName("offers") val offers: List<OffersItem?>? = null,
    @field:SerializedName("subCategory") val subCategory: String? = null,
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("priority") val priority: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // The size is the count the writer took from offers.size. For example, [A, null]
            // arrives as 1, 2, 1, A's fields, 0, and rebuilds as [A, null].
            val size = parcel.readInt()
            val list = ArrayList<OffersItem?>(size)
            repeat(size) {
                list.add(if (parcel.readInt() == 0) null else OffersItem.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val offers = this.offers
        if (offers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offers.size)
            // Each item gets its own flag, so the reader can restore nulls without losing the
            // positions of the other items.
            for (item in offers) {
                if (item == null) {
                    parcel.writeInt(0)
                    // For a null item only the 0 flag is written, and the reader then skips
                    // calling the creator.
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(subCategory)
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val priority = this.priority
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoamingItem> {
        override fun createFromParcel(parcel: Parcel): RoamingItem {
            return RoamingItem(parcel)
        }

        override fun newArray(size: Int): Array<RoamingItem?> {
            return arrayOfNulls(size)
        }
    }
}
