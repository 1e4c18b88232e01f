/*
 * Parcelable callback base whose onYes and onNo do nothing until overridden; an instance restored
 * through CREATOR is a plain base object.
 */
package mm.cws.telenor.app.game.united.popup

import android.os.Parcel
import android.os.Parcelable

open class UnitedDialogCallback : Parcelable {

    open fun onYes() = Unit

    open fun onNo() = Unit

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class CallbackCreator : Parcelable.Creator<UnitedDialogCallback> {

        override fun createFromParcel(parcel: Parcel): UnitedDialogCallback {
            // Reads back the single int written by writeToParcel so the parcel position stays
            // aligned.
            parcel.readInt()
            return UnitedDialogCallback()
        }

        override fun newArray(size: Int): Array<UnitedDialogCallback?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitedDialogCallback> = CallbackCreator()
    }
}
