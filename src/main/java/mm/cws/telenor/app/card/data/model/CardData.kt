/*
 * Describes one dashboard card with a list of DataItem entries, plus parcel code for passing it
 * between components. Nullable ints and the item list each get a 0/1 presence flag, while the
 * strings rely on writeString, which accepts null. The reader in CREATOR mirrors writeToParcel
 * step by step.
 */
package mm.cws.telenor.app.card.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardData(

    @SerializedName("featured")
    val featured: Int? = null,

    @SerializedName("data")
    val data: List<DataItem?>? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("type")
    val type: String? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardData> = object : Parcelable.Creator<CardData> {
            override fun createFromParcel(parcel: Parcel): CardData {
                // The reads follow the write order: the featured flag and value, then the data
                // list, then the id flag and value, then title and type.
                return CardData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val tmpItems = ArrayList<DataItem?>(size)
                        for (i in 0 until size) tmpItems.add(
                            if (parcel.readInt() == 0) null else DataItem.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                        tmpItems
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<CardData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A boxed Int needs a flag because writeInt cannot express null. For example, featured = 5
        // writes 1 and then 5, and a null featured writes 0 only.
        if (featured == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(featured)
        }
        if (data == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            for (i in data) {
                // Each entry in the list gets its own flag, so null elements inside data survive
                // the round trip in their original positions. For example, the list [item, null]
                // writes 1, 2, then 1 followed by item's body, then 0.
                if (i == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // writeString records null itself, so title and type need no separate presence flag.
        dest.writeString(title)
        dest.writeString(type)
    }
}
