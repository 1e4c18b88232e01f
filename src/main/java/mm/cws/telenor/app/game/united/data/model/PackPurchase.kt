/*
 * Describes a purchasable pack offer that fills both Purchase and OfferType through overridden
 * properties and can travel as a Parcel. Strings are written directly because writeString accepts
 * null, while the nullable chances and price each get a 1 or 0 presence marker first.
 */
package mm.cws.telenor.app.game.united.data.model

import android.os.Parcel
import android.os.Parcelable

data class PackPurchase(
    override val type: String? = null,
    override val chances: Int? = null,
    override val desc: String? = null,
    override val offerId: String? = null,
    override val title: String? = null,
    override val price: Float? = null
) : Parcelable,
    Purchase,
    OfferType {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(type)

            // Writes 1 and then the value, or only 0 when chances is null.
            chances?.run {
                writeInt(1)
                writeInt(this)
            }
                ?: writeInt(0)

            writeString(desc)
            writeString(offerId)
            writeString(title)

            price?.run {
                writeInt(1)
                writeFloat(this)
            }
                ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PackPurchase> {
        /**
         * Reads fields in the exact order they were written: type, marker and chances, desc,
         * offerId, title, then marker and price. Reordering either side shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): PackPurchase {
            return parcel.run {
                PackPurchase(
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readFloat()
                )
            }
        }

        override fun newArray(size: Int): Array<PackPurchase?> = arrayOfNulls(size)
    }
}
