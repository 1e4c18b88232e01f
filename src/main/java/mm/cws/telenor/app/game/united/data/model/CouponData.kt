/*
 * Moves coupon and campaign state between Android components as a Parcel. writeToParcel emits
 * three boolean flags as ints, then each remaining field in constructor order, and
 * Creator.createFromParcel consumes the same sequence by position, since a parcel has no field
 * names. Nullable numbers and the nested profile carry a 0/1 presence int before their value,
 * while strings are written directly and may come back null.
 */
package mm.cws.telenor.app.game.united.data.model

import android.os.Parcel
import android.os.Parcelable

data class CouponData(
    val isSpecialCampaignEnable: Boolean,
    val isExistInExceptionList: Boolean,
    val isOnboardingEnabled: Boolean,
    val isGrandPriceAvailable: Int? = null,
    val couponCount: Int? = null,
    val specialCouponCount: Int? = null,
    val totalCouponCount: Int? = null,
    val ticketCount: Int? = null,
    val welcomeText: String? = null,
    val themeType: Int? = null,
    val specialCampaignLeftDays: String? = null,
    val profile: BasicProfile? = null,
    val lv3GameVersion: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponData> = Creator()
    }

    class Creator : Parcelable.Creator<CouponData> {
        override fun createFromParcel(parcel: Parcel): CouponData {
            // Arguments are read in the order writeToParcel wrote them; moving any one read shifts
            // every later field onto the wrong bytes.
            return CouponData(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) BasicProfile.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CouponData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSpecialCampaignEnable) 1 else 0)
        parcel.writeInt(if (isExistInExceptionList) 1 else 0)
        parcel.writeInt(if (isOnboardingEnabled) 1 else 0)
        // Every nullable Int uses this presence-flag pattern: a value of 4 writes 1 then 4, null
        // writes only 0, and the reader reads the value only after a non-zero flag.
        if (isGrandPriceAvailable == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isGrandPriceAvailable)
        }
        if (couponCount == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(couponCount)
        }
        if (specialCouponCount == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(specialCouponCount)
        }
        if (totalCouponCount == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(totalCouponCount)
        }
        if (ticketCount == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(ticketCount)
        }
        parcel.writeString(welcomeText)
        if (themeType == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(themeType)
        }
        parcel.writeString(specialCampaignLeftDays)
        // The profile is flattened inline after its flag, so its own writeToParcel must write
        // exactly what BasicProfile.CREATOR reads, or lv3GameVersion is misread.
        if (profile == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            profile.writeToParcel(parcel,flags)
        }

        parcel.writeString(lv3GameVersion)

    }
}
