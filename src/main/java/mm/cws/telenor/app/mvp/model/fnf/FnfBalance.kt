/*
 * Carries data, voice and SMS BalanceInfo entries plus a validity text, and makes them Parcelable
 * so they can travel in Android Bundles and Intents. writeToParcel writes each balance behind a
 * presence flag and then writes the text. Creator.createFromParcel reads the values back in the
 * same order, so any change to one side must be matched on the other.
 */
package mm.cws.telenor.app.mvp.model.fnf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FnfBalance(
    @field:SerializedName("data") val data: BalanceInfo? = null,
    @field:SerializedName("voice") val voice: BalanceInfo? = null,
    @field:SerializedName("sms") val sms: BalanceInfo? = null,
    @field:SerializedName("validityText") val validityText: String? = null
) : Parcelable {

    override fun describeContents() = 0

    // Each nullable BalanceInfo is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            data.writeToParcel(this, flags)
        }
        if (voice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            voice.writeToParcel(this, flags)
        }
        if (sms == null) {
            writeInt(0)
        } else {
            writeInt(1)
            sms.writeToParcel(this, flags)
        }
        writeString(validityText)
    }

    class Creator : Parcelable.Creator<FnfBalance> {
        /**
         * Kotlin evaluates the arguments left to right, so each readInt flag is read just before
         * its BalanceInfo, matching the data, voice, sms write order.
         */
        override fun createFromParcel(source: Parcel): FnfBalance =
            FnfBalance(
                if (source.readInt() == 0) null else BalanceInfo.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else BalanceInfo.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else BalanceInfo.CREATOR.createFromParcel(source),
                source.readString()
            )

        override fun newArray(size: Int): Array<FnfBalance?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable runtime looks
         * up by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FnfBalance> = Creator()
    }
}
