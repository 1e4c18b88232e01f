/*
 * Holds one star status tier, mapping the JSON keys image, title and starMessage onto icon, name
 * and description, and parcels it by hand. The writer and the CREATOR reader share one order: the
 * icon flag and body, then name, then description, then the optional list. The list has its own
 * presence flag, and each element also has one, so null entries survive the round trip at their
 * original index.
 */
package mm.cws.telenor.app.star.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import mm.cws.telenor.app.data.model.ImageUrl

import com.google.gson.annotations.SerializedName

data class StarStatusTier(
    @SerializedName("image")
    val icon: ImageUrl? = null,
    @SerializedName("title")
    val name: String? = null,
    @SerializedName("starMessage")
    val description: String? = null,
    @SerializedName("otherStarInfo")
    val otherStarInfo: List<OtherStarInfoItem?>? = null
) : Parcelable{
    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The icon is written inline after its presence flag, so parcelableCreator<ImageUrl>() must consume
        // exactly what writeToParcel wrote.
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            icon.writeToParcel(parcel, flags)
        }
        // name and description rely on writeString's own null handling, so they carry no flag.
        parcel.writeString(name)
        parcel.writeString(description)
        if (otherStarInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a list [A, null] writes 1, 2, 1, then A's body, then 0.
            parcel.writeInt(otherStarInfo.size)
            for (item in otherStarInfo) {
                if (item == null) {
                    parcel.writeInt(0)
                    // continue skips the body for a null element, so only its 0 flag is written,
                    // which is all the reader expects.
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StarStatusTier> {
            override fun createFromParcel(parcel: Parcel): StarStatusTier {
                val icon = if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel)
                val name = parcel.readString()
                val description = parcel.readString()
                // This stays null unless the outer flag is not 0. An outer flag of 1 with a size
                // of 0 gives an empty list.
                var otherStarInfo: ArrayList<OtherStarInfoItem?>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<OtherStarInfoItem?>(size)
                    repeat(size) {
                        // Each element's own flag is read before its body, so a 0 adds null at
                        // that index without reading anything further.
                        list.add(if (parcel.readInt() == 0) null else OtherStarInfoItem.CREATOR.createFromParcel(parcel))
                    }
                    otherStarInfo = list
                }
                // The ArrayList is passed where a List is expected, and the constructor's
                // positional order is icon, name, description, otherStarInfo.
                return StarStatusTier(icon, name, description, otherStarInfo)
            }

            override fun newArray(size: Int): Array<StarStatusTier?> {
                return arrayOfNulls(size)
            }
        }
    }
}
