/*
 * Parcelable alert with a required message, an optional title and a numeric code. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them: message, title,
 * code.
 */
package mm.cws.telenor.app.game.united.data.model

import android.os.Parcel
import android.os.Parcelable

data class Alert(val message: String, val title: String? = null, val code: Int = 0) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString(), parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(message)
        writeString(title)
        writeInt(code)
    }

    override fun describeContents() = 0

    /**
     * Android looks up this CREATOR to rebuild Alert instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Alert> {
        override fun createFromParcel(parcel: Parcel): Alert = Alert(parcel)

        override fun newArray(size: Int): Array<Alert?> = arrayOfNulls(size)
    }
}
