/*
 * Models an international shop entry, with its offers, card info, image and ranking fields, mapped
 * from JSON by Gson and made Parcelable by hand. writeToParcel walks the fields in a fixed order,
 * and Creator.createFromParcel reads them back in exactly that order, so adding or moving a field
 * means changing both sides together. Nested Parcelable objects write their data inline after a
 * presence marker and are rebuilt through their CREATOR.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class InternationalItem(
        @SerializedName("offers")
        val offers: List<OffersItem?>? = null,
        @SerializedName("subCategory")
        val subCategory: String? = null,
        @SerializedName("cardInfo")
        val cardInfo: CardInfo? = null,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("priority")
        val priority: Int? = null,
        @SerializedName("image")
        val image: ImageUrl? = null,
        @SerializedName("isPopular")
        val isPopular: Int? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The offers list uses two levels of markers because both the list and its elements may be
        // null: one marker for the list, then the size, then one marker per element. For [a, null]
        // the parcel gets 1, 2, 1, a's fields, 0.
        if (offers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(offers.size)
            for (offersItem in offers) {
                if (offersItem == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    offersItem.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(subCategory)
        if (cardInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cardInfo.writeToParcel(out, flags)
        }
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (priority == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(priority)
        }
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        if (isPopular == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isPopular)
        }
    }

    class Creator : Parcelable.Creator<InternationalItem> {
        override fun createFromParcel(parcel: Parcel): InternationalItem {
            val offers: List<OffersItem?>?
            if (parcel.readInt() == 0) {
                offers = null
            } else {
                // This is the count that writeToParcel wrote. It sizes the ArrayList and bounds
                // the loop, so a count of 0 yields an empty but non-null offers list.
                val offerSize = parcel.readInt()
                val offerList = ArrayList<OffersItem?>(offerSize)
                for (i in 0 until offerSize) {
                    offerList.add(if (parcel.readInt() == 0) null else OffersItem.CREATOR.createFromParcel(parcel))
                }
                offers = offerList
            }
            // Named arguments are evaluated in the order written, so these reads must follow
            // writeToParcel's order after offers.
            return InternationalItem(
                    offers = offers,
                    subCategory = parcel.readString(),
                    cardInfo = if (parcel.readInt() == 0) null else CardInfo.CREATOR.createFromParcel(parcel),
                    id = if (parcel.readInt() == 0) null else parcel.readInt(),
                    priority = if (parcel.readInt() == 0) null else parcel.readInt(),
                    image = if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel),
                    isPopular = if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<InternationalItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternationalItem> = Creator()
    }
}
