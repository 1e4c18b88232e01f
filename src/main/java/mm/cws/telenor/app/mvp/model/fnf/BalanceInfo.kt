/*
 * Holds one balance entry that Gson fills from the JSON keys named in the annotations, and carries
 * it between Android components as a Parcelable. writeToParcel writes the eight fields in
 * declaration order, and CREATOR rebuilds an instance by reading them back in that same order, so
 * the two must always change together. Each nullable Double is preceded by an int presence flag,
 * because Parcel has no nullable double.
 */
package mm.cws.telenor.app.mvp.model.fnf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BalanceInfo(
    @field:SerializedName("accountType")
    val accountType: String?,
    @field:SerializedName("convertRemainingAmount")
    val convertRemainingAmount: Double?,
    @field:SerializedName("remainingAmount")
    val remainingAmount: Double?,
    @field:SerializedName("remainingAmountLabel")
    val remainingAmountLabel: String?,
    @field:SerializedName("remainingUnit")
    val remainingUnit: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("totalAmount")
    val totalAmount: Double?,
    @field:SerializedName("totalAmountLabel")
    val totalAmountLabel: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountType)
        // A 0 flag alone stands for null, while 12.5 is written as 1 followed by 12.5, so the
        // reader must take the flag before it decides whether to read a double.
        if (convertRemainingAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(convertRemainingAmount)
        }
        if (remainingAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(remainingAmount)
        }
        out.writeString(remainingAmountLabel)
        out.writeString(remainingUnit)
        out.writeString(title)
        if (totalAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(totalAmount)
        }
        out.writeString(totalAmountLabel)
    }

    override fun describeContents(): Int {
    return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<BalanceInfo> {
            // Kotlin evaluates these arguments left to right, which matches the write order; the
            // second readInt, for example, is remainingAmount's flag, so reordering either side
            // would shift every later value.
            override fun createFromParcel(parcel: Parcel): BalanceInfo {
                return BalanceInfo(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BalanceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
