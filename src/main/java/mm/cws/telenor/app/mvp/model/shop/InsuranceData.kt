/*
 * Holds insurance pricing fields mapped by Gson and makes them Parcelable with a hand-written
 * layout. Every field is nullable, so writeToParcel emits an int marker before each value. Creator
 * reads that marker first and reads the value only when the marker is nonzero, keeping both sides
 * in the same order.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InsuranceData(
        @SerializedName("isInsurance")
        val isInsurance: Int?,
        @SerializedName("parentPrice")
        val parentPrice: Double?,
        @SerializedName("secondaryPrice")
        val secondaryPrice: Double?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For isInsurance = 1, parentPrice = null and secondaryPrice = 2.5, the parcel holds int 1,
     * int 1, int 0, int 1, double 2.5. The null price writes no double at all.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (isInsurance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isInsurance)
        }
        if (parentPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(parentPrice)
        }
        if (secondaryPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(secondaryPrice)
        }
    }

    class Creator : Parcelable.Creator<InsuranceData> {
        override fun createFromParcel(parcel: Parcel): InsuranceData {
            return InsuranceData(
                    isInsurance = if (parcel.readInt() == 0) null else parcel.readInt(),
                    parentPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    secondaryPrice = if (parcel.readInt() == 0) null else parcel.readDouble())
        }

        override fun newArray(size: Int): Array<InsuranceData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceData> = Creator()
    }
}
