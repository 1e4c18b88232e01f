/*
 * Holds one loyalty offer category parsed by Gson, along with its offers, and parcels it by hand.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order. Each nullable
 * non-string field is preceded by a presence int, 0 for null and 1 for present, while catName goes
 * through writeString and readString directly. The offers list is written as flag, size, then each
 * LoyaltyOffer, and is read back into an ArrayList.
 */
package mm.cws.telenor.app.star.data.model

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import unnamed.Optional
import unnamed.SimpleListItem
import kotlinx.parcelize.parcelableCreator

data class LoyaltyOfferCategory(
    @Optional
    @SerializedName("categoryId")
    val categoryId: Int? = null,

    @Optional
    @SerializedName("catName")
    val catName: String? = null,

    @Optional
    @SerializedName("catImage")
    val catImage: ImageUrl? = null,

    @Optional
    @SerializedName("offers")
    val offers: List<LoyaltyOffer>? = null
) : Parcelable, SimpleListItem {

    /**
     * A null categoryId becomes the string "null", so every category without an id shares that
     * item id.
     */
    override fun getSimpleListItemId(): String =
        categoryId.toString()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (categoryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(categoryId)
        }

        out.writeString(catName)

        if (catImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // ImageUrl writes only its own fields with no type header, so the reader must use
            // parcelableCreator<ImageUrl>() at this same position.
            catImage.writeToParcel(out, flags)
        }

        if (offers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size lets the reader know how many offers to read; an empty list writes flag 1
            // and size 0 and comes back as an empty list, not null.
            out.writeInt(offers.size)
            offers.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyOfferCategory> {
        override fun createFromParcel(parcel: Parcel): LoyaltyOfferCategory {
            // Kotlin evaluates these arguments left to right, which is what makes the reads follow
            // the order used in writeToParcel.
            return LoyaltyOfferCategory(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else arrayListOf<LoyaltyOffer>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(LoyaltyOffer.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<LoyaltyOfferCategory?> {
            return arrayOfNulls(size)
        }
    }
}
