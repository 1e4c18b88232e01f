/*
 * Holds one game level's id, lock flag, optional price and title, and lets Android pass it between
 * components as a Parcel.
 */
package mm.cws.telenor.app.game.united.data.model

import android.os.Parcel
import android.os.Parcelable

data class Level(
    val id: Int,
    val isLock: Boolean,
    val price: Double? = null,
    val title: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            // compareTo(false) yields 1 for true and 0 for false, and createFromParcel reads any
            // nonzero int back as true.
            writeInt(isLock.compareTo(false))
            // A 1 or 0 marker is written before the price so that a null price can be restored.
            // createFromParcel reads fields in exactly this order, so both methods must change
            // together.
            price?.run {
                writeInt(1)
                writeDouble(this)
            }
                ?: writeInt(0)
            writeString(title)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Level> {
        override fun createFromParcel(parcel: Parcel): Level {
            return parcel.run {
                Level(
                    readInt(),
                    readInt() != 0,
                    if (readInt() == 0) null else readDouble(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<Level?> = arrayOfNulls(size)
    }
}
