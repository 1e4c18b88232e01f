/*
 * Parcelable player profile: a name-setup flag, an optional name, and optional jersey and football
 * items. Each nullable item is written as an int marker, 0 for null and 1 for present, and a
 * present item's own fields follow. The parcel constructor reads the same sequence back, so both
 * methods must keep the same order.
 */
package mm.cws.telenor.app.game.united.data.model

import android.os.Parcel
import android.os.Parcelable

data class BasicProfile(
    val nameSetup: Boolean,
    val name: String? = null,
    val jersey: BasicProfileItem? = null,
    val football: BasicProfileItem? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else BasicProfileItem(parcel),
        if (parcel.readInt() == 0) null else BasicProfileItem(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        writeInt(if (nameSetup) 1 else 0)
        writeString(name)
        if (jersey == null) writeInt(0)
        else {
            writeInt(1)
            jersey.writeToParcel(this, flags)
        }
        if (football == null) writeInt(0)
        else {
            writeInt(1)
            football.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BasicProfile> {
        override fun createFromParcel(parcel: Parcel): BasicProfile = BasicProfile(parcel)

        override fun newArray(size: Int): Array<BasicProfile?> = arrayOfNulls(size)
    }
}
