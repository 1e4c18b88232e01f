/*
 * Holds an extra-life offer from JSON and makes it a Parcelable so Android can pass it between
 * components. writeToParcel and Creator.createFromParcel must handle fields in one order: chances,
 * price, desc, offerId, title.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoteSpecialLife(

    @SerializedName("chances")
    val chances: Int? = null,

    @SerializedName("price")
    val price: Double? = null,

    @SerializedName("desc")
    val desc: String? = null,

    @SerializedName("offerId")
    val offerId: String? = null,

    @SerializedName("title")
    val title: String? = null,
) : Parcelable {

    /**
     * For example, chances 3 writes 1 then 3, while a null price writes only 0, so the reader
     * skips readDouble.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable numbers are preceded by a presence flag (0 = null, 1 = value follows)
        if (chances == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(chances)
        }

        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(price)
        }

        out.writeString(desc)
        out.writeString(offerId)
        out.writeString(title)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<RemoteSpecialLife> {
        /**
         * Each flag read decides whether a value follows, keeping the read position aligned with
         * what was written.
         */
        override fun createFromParcel(parcel: Parcel) = RemoteSpecialLife(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<RemoteSpecialLife>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteSpecialLife> = Creator()
    }
}
