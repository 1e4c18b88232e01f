/*
 * Holds a coupon's validity text, code and how-to-use content, filled by Gson from the keys in the
 * annotations and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must agree on order: two strings, then a 0/1 presence flag followed by
 * the nested list's own parcel data.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcel
import android.os.Parcelable

import mm.cws.telenor.app.point_system.data.model.response.RedeemHowToUseList

import com.google.gson.annotations.SerializedName

data class CouponOptions constructor(
    @SerializedName("validity")
    val validity: String? = null,
    @SerializedName("couponCode")
    val couponCode: String? = null,
    @SerializedName("howToUseText")
    val howToUseText: RedeemHowToUseList? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(validity)
        out.writeString(couponCode)
        // The flag goes before the nested object so the reader knows whether to call its creator;
        // writing nothing for null would shift every later read.
        if (howToUseText == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            howToUseText.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponOptions> = CouponOptions.Creator()
    }

    class Creator : Parcelable.Creator<CouponOptions> {
        override fun createFromParcel(input: Parcel): CouponOptions {
            return CouponOptions(
                input.readString(),
                input.readString(),
                if (input.readInt() == 0) null else RedeemHowToUseList.CREATOR.createFromParcel(input)
            )
        }

        override fun newArray(size: Int): Array<CouponOptions?> {
            return arrayOfNulls(size)
        }
    }
}
