/*
 * Pairs a loyalty offer category with an optional offer, so one list holds both category headers
 * (null offer) and offer rows. Parceling writes the category, then a presence flag, then the offer
 * only when present.
 */
package mm.cws.telenor.app.star.data.model

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ImageUrl
import unnamed.ListItem

data class LoyaltyCategorizedOffer(
    val loyaltyOfferCategory: LoyaltyOfferCategory,
    val loyaltyOffer: LoyaltyOffer? = null
) : Parcelable, ListItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        loyaltyOfferCategory.writeToParcel(out, flags)
        loyaltyOffer.let { out.writeInt(if (it == null) 0 else 1) }
        loyaltyOffer?.writeToParcel(out, flags)
    }

    /**
     * Must mirror writeToParcel: the category is read first, then the flag; 0 leaves the offer
     * null without reading further.
     */
    constructor(parcel: Parcel) : this(
        LoyaltyOfferCategory.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { if (it == 0) null else LoyaltyOffer.CREATOR.createFromParcel(parcel) }
    )

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyCategorizedOffer> =
            object : Parcelable.Creator<LoyaltyCategorizedOffer> {
                override fun createFromParcel(parcel: Parcel): LoyaltyCategorizedOffer =
                    LoyaltyCategorizedOffer(parcel)

                override fun newArray(size: Int): Array<LoyaltyCategorizedOffer?> =
                    arrayOfNulls(size)
            }

    }

    val categoryName: String?
        get() = loyaltyOfferCategory?.catName

    val catImage: ImageUrl?
        get() = loyaltyOfferCategory?.catImage

    override fun getIsHeader(): Boolean {
        return loyaltyOffer == null
    }

    /**
     * Category 3 with an offer whose id is "12" gives "312"; a header with category 3 gives "3".
     */
    override fun getSimpleListItemId(): String {
        return loyaltyOfferCategory.categoryId.toString() + (loyaltyOffer?.getSimpleListItemId() ?: "")
    }


}
