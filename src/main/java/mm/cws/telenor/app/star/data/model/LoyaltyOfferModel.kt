/*
 * Groups loyalty offers into three Gson-parsed lists: hot deals, categories that carry their own
 * offers, and offers for the user. Parceling writes each list as a 0/1 presence flag, then its
 * size and elements, in the fixed order hotDeals, allOffers, forMe. createFromParcel reads them
 * back in that same order, handing each element to LoyaltyOffer.CREATOR or LoyaltyOfferCategory.
 * getList draws only on the categories, not on hotDeals or forMe.
 */
package mm.cws.telenor.app.star.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.Optional

data class LoyaltyOfferModel(
    @Optional
    @SerializedName("hotDeals")
    var hotDeals: List<LoyaltyOffer>? = null,

    @Optional
    @SerializedName("all")
    val allOffers: List<LoyaltyOfferCategory>? = null,

    @Optional
    @SerializedName("forMe")
    var forMe: List<LoyaltyOffer>? = null
) : Parcelable {

    /** Every offer of the categories of all, category by category. */
    fun getList(): List<LoyaltyOffer> = allOffers.orEmpty().flatMap { it.offers.orEmpty() }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // hotDeals is a var, so copying it into a local lets Kotlin smart-cast it to non-null and
        // ensures the size and the elements come from the same list.
        val hotDeals = this.hotDeals
        if (hotDeals == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hotDeals.size)
            hotDeals.forEach {
                it.writeToParcel(out, flags)
            }
        }

        // allOffers is a val, so it smart-casts without a local copy.
        if (allOffers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(allOffers.size)
            allOffers.forEach {
                it.writeToParcel(out, flags)
            }
        }

        val forMe = this.forMe
        if (forMe == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(forMe.size)
            forMe.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyOfferModel> {
        override fun createFromParcel(parcel: Parcel): LoyaltyOfferModel {
            // For example, hotDeals null, one category and an empty forMe are written as 0, then
            // 1, 1 and the category fields, then 1, 0, and they are read back as null, a one-item
            // list and an empty list.
            return LoyaltyOfferModel(
                if (parcel.readInt() == 0) null else arrayListOf<LoyaltyOffer>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(LoyaltyOffer.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else arrayListOf<LoyaltyOfferCategory>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // The companion object of LoyaltyOfferCategory is named CREATOR, so
                        // createFromParcel can be called on the class name directly.
                        add(LoyaltyOfferCategory.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else arrayListOf<LoyaltyOffer>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(LoyaltyOffer.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<LoyaltyOfferModel?> {
            return arrayOfNulls(size)
        }
    }
}
