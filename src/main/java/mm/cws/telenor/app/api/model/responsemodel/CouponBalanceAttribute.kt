/*
 * Models a coupon balance response and parcels its five constructor properties in a fixed order:
 * couponBalance, campaignStatus, levelData, purchaseLife, then headerLogo. Every nullable value
 * except levelData comes after an int flag. A flag of 0 means null and nothing follows it; a flag
 * of 1 means the value follows. levelData goes through JsonElementParceler in its own slot.
 * createFromParcel must read the same sequence, or each later field reads shifted data.
 */
package mm.cws.telenor.app.api.model.responsemodel

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.JsonElementParceler
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

data class CouponBalanceAttribute(
    @SerializedName("couponBalance") var couponBalance: Int? = null,
    @SerializedName("campaignStatus") var campaignStatus: CampaignStatus? = null,
    @SerializedName("levelData") var levelData: JsonElement? = null,
    @SerializedName("purchaseLife") val purchaseLife: PurchaseLife? = null,
    @SerializedName("headerLogo") val headerLogo: List<HeaderLogo>? = null,
) : GoldenFarmBaseAttribute() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponBalanceAttribute> {
            override fun createFromParcel(parcel: Parcel): CouponBalanceAttribute {
                return CouponBalanceAttribute(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else CampaignStatus.CREATOR.createFromParcel(parcel),
                    JsonElementParceler.create(parcel),
                    if (parcel.readInt() == 0) null else PurchaseLife.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        // Items follow the size without per-item null markers
                        val size = parcel.readInt()
                        ArrayList<HeaderLogo>(size).apply {
                            repeat(size) { add(HeaderLogo.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<CouponBalanceAttribute?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // For example, a couponBalance of 5 writes ints 1 then 5; a null writes only 0, and the
        // reader then skips its second readInt.
        if (couponBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couponBalance!!)
        }

        if (campaignStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            campaignStatus?.writeToParcel(parcel, flags)
        }
        // JsonElementParceler writes here and, through create, reads the same position, so the two
        // calls must stay paired.
        with(JsonElementParceler) { levelData.write(parcel, flags) }

        if (purchaseLife == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            purchaseLife?.writeToParcel(parcel, flags)
        }
        // Writes the flag, the count, then each logo's payload, so two logos give 1, 2 and then
        // two HeaderLogo payloads. The items carry no per-item null flags, since the list type
        // holds only non-null logos.
        if (headerLogo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(headerLogo.size)
            for (logo in headerLogo) {
                logo.writeToParcel(parcel, flags)
            }
        }

    }
}
