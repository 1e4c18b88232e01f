/*
 * Holds a money amount and its unit from the API and parcels them, so a MyTuneSong can carry its
 * price and crbtPrice. writeToParcel and createFromParcel agree on one layout: an int flag, then
 * the double only when the flag is 1, then the unit string.
 */
package mm.cws.telenor.app.api.model.responsemodel.mytune

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import unnamed.formatNumber

data class Price(
    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("unit")
    val unit: String? = null
) : Parcelable {

    val amountString get() = amount?.formatNumber()

    /**
     * A null amount or unit shows as the text null, so an amount of null with a set unit prints
     * null followed by the unit.
     */
    override fun toString(): String {
        return "$amountString $unit"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                return Price(if (parcel.readInt() == 0) null else parcel.readDouble(), parcel.readString())

            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(amount)
        }
        out.writeString(unit)
    }
}
