/*
 * Carries a booster-life offer across Android parcels by hand: writeToParcel writes the flag,
 * optional price, title and description in a fixed order and Creator reads them back in exactly
 * that order, so both sides must change together.
 */
package mm.cws.telenor.app.game.united.data.model

import android.os.Parcel
import android.os.Parcelable

data class BoosterLife(
    val enable: Boolean,
    val price: Double? = null,
    val title: String? = null,
    val desc: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoosterLife> = Creator()
    }

    class Creator : Parcelable.Creator<BoosterLife> {
        override fun createFromParcel(parcel: Parcel): BoosterLife {
            return BoosterLife(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BoosterLife?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enable) 1 else 0)
        // A leading 0/1 int marks whether a price follows; a price of 2.5 is written as 1 then
        // 2.5, while null is written as a lone 0.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeString(title)
        parcel.writeString(desc)
    }
}
