/*
 * Bundles purchase options and copies them across Android Parcels by hand. writeToParcel writes
 * the campaign flag, then each optional field as an int presence flag followed by its contents.
 * The private constructor, reached through CREATOR, reads them back in the same order. Both sides
 * must change together, since a mismatch shifts every later read.
 */
package mm.cws.telenor.app.game.united.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PurchaseData(
        val specialCampaignEnabled: Boolean,
        val boosterLife: BoosterLife? = null,
        val specialLife: SpecialLife? = null,
        val packPurchases: List<PackPurchase>? = null,
        val rePurchases: List<RePurchase>? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag; lists also carry their size.
    private constructor(parcel: Parcel) : this(
            parcel.readInt().let { it != 0 },
            parcel.readInt().let { if (it != 0) BoosterLife.CREATOR.createFromParcel(parcel) else null },
            parcel.readInt().let { if (it != 0) parcelableCreator<SpecialLife>().createFromParcel(parcel) else null },
            parcel.readInt().let {
                if (it != 0) {
                    // The size is read only when the flag is nonzero, so an empty list comes back
                    // with size 0, and stays distinct from null on the round trip.
                    val size = parcel.readInt()
                    val list = ArrayList<PackPurchase>(size)
                    repeat(size) {
                        list.add(PackPurchase.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null
            },
            parcel.readInt().let {
                if (it != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<RePurchase>(size)
                    repeat(size) {
                        list.add(parcelableCreator<RePurchase>().createFromParcel(parcel))
                    }
                    list
                } else null
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as an int because the constructor reads it back with readInt.
        parcel.writeInt(if (specialCampaignEnabled) 1 else 0)
        if (boosterLife == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects write straight into this parcel with no length prefix, so their
            // layout must match their CREATOR's reads exactly.
            boosterLife.writeToParcel(parcel, flags)
        }

        if (specialLife == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            specialLife.writeToParcel(parcel, flags)
        }

        if (packPurchases == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(packPurchases.size)
            packPurchases.forEach { it.writeToParcel(parcel, flags) }
        }

        if (rePurchases == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rePurchases.size)
            rePurchases.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseData> {
        override fun createFromParcel(parcel: Parcel): mm.cws.telenor.app.game.united.data.model.PurchaseData {
            return PurchaseData(parcel)
        }

        /**
         * Used by the framework when it needs an array; every slot starts as null.
         */
        override fun newArray(size: Int): Array<PurchaseData?> {
            return arrayOfNulls(size)
        }
    }
}
