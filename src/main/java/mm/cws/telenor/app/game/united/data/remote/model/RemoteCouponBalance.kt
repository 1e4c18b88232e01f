/*
 * Holds a coupon balance that Gson fills from the JSON keys named in the annotations, and lets it
 * pass between Android components as a Parcelable. writeToParcel writes the four nullable Ints and
 * then the string, and Creator reads them back in that same order, so the two must change
 * together.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoteCouponBalance(
    @field:SerializedName("totalCoupon") val totalCoupon: Int? = null,
    @field:SerializedName("normalCoupon") val normalCoupon: Int? = null,
    @field:SerializedName("specialCoupon") val specialCoupon: Int? = null,
    @field:SerializedName("isSpecialCampaignEnable") val isSpecialCampaignEnable: Int? = null,
    @field:SerializedName("specialCampaignLeftDays") val specialCampaignLeftDays: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    // Each nullable Int is written as a presence flag (0 or 1) followed by its value when present.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (totalCoupon == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(totalCoupon)
        }

        if (normalCoupon == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(normalCoupon)
        }

        if (specialCoupon == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(specialCoupon)
        }

        if (isSpecialCampaignEnable == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(isSpecialCampaignEnable)
        }
        // Written last and without a flag, because writeString accepts null and readString gives
        // null back.
        out.writeString(specialCampaignLeftDays)
    }

    class Creator : Parcelable.Creator<RemoteCouponBalance> {
        /**
         * Kotlin evaluates arguments left to right, matching the write order; a null totalCoupon
         * writes just 0, which reads back as null without consuming a value int.
         */
        override fun createFromParcel(parcel: Parcel) = RemoteCouponBalance(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(count: Int): Array<RemoteCouponBalance?> = arrayOfNulls(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteCouponBalance> = Creator()
    }
}
