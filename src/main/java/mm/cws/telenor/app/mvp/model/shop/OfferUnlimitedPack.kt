/*
 * Pairs one offer with its social media options and moves both through an Android Parcel by hand.
 * The parcel constructor reads in the order writeToParcel writes: the offer first, then the option
 * count, then the options. CREATOR.createFromParcel goes through that constructor.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class OfferUnlimitedPack(val pack: OffersItem, val socialOptions: List<SocialMediaOption>) : Parcelable {

    constructor(parcel: Parcel) : this(
        OffersItem.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { parcelableCreator<SocialMediaOption>().createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pack.writeToParcel(parcel, flags)
        // The list is written as its size followed by each option.
        parcel.writeInt(socialOptions.size)
        for (option in socialOptions) {
            option.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferUnlimitedPack> {
        override fun createFromParcel(parcel: Parcel): OfferUnlimitedPack {
            return OfferUnlimitedPack(parcel)
        }

        override fun newArray(size: Int): Array<OfferUnlimitedPack?> {
            return arrayOfNulls(size)
        }
    }

}
