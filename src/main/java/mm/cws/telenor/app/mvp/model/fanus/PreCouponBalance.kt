/*
 * Holds a coupon balance decoded from JSON and makes it parcelable. Each nullable Int is written
 * as a flag: 0 for null, or 1 followed by the value. The string is written last. The parcel
 * constructor reads the same five fields in the same order, so any change to one side must be
 * mirrored on the other.
 */
package mm.cws.telenor.app.mvp.model.fanus

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreCouponBalance(
    @SerializedName("totalCoupon") var totalCoupon: Int? = null,
    @SerializedName("normalCoupon") var normalCoupon: Int? = null,
    @SerializedName("specialCoupon") var specialCoupon: Int? = null,
    @SerializedName("isSpecialCampaignEnable") var isSpecialCampaignEnable: Int? = null,
    @SerializedName("specialCampaignLeftDays") var specialCampaignLeftDays: String? = null,

    ) : Parcelable {
    /**
     * Each field reads its flag first and reads a second int only when the flag is non-zero. For
     * example, totalCoupon = 7 is read from 1, 7, while a null field consumes just a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (totalCoupon == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(totalCoupon!!)
            }
            if (normalCoupon == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(normalCoupon!!)
            }
            if (specialCoupon == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(specialCoupon!!)
            }
            if (isSpecialCampaignEnable == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(isSpecialCampaignEnable!!)
            }
            // Parcel.writeString records null itself, so this field needs no presence flag.
            writeString(specialCampaignLeftDays)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreCouponBalance> {
        override fun createFromParcel(parcel: Parcel): PreCouponBalance {
            return PreCouponBalance(parcel)
        }

        override fun newArray(size: Int): Array<PreCouponBalance?> {
            return arrayOfNulls(size)
        }
    }
}
