/*
 * Base class for popup callbacks whose hooks do nothing until a subclass overrides them; it is
 * Parcelable so it can be put in a Parcel.
 */
package mm.cws.telenor.app.game.topia.popup

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

open class TopiaBasicPopupListener() : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker int is written, so no subclass fields go into the parcel.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    open fun onPopupShown() {}
    open fun onPopupClosed() {}
    open fun onPopupConfirmed() {}
    open fun shareImage(imageBitmap: Bitmap?, hashtag: String) {}

    companion object CREATOR : Parcelable.Creator<TopiaBasicPopupListener> {
        override fun createFromParcel(parcel: Parcel): TopiaBasicPopupListener {
            // Reads the marker back, then returns a plain base instance, so overrides in the
            // object that was written are not restored.
            parcel.readInt()
            return TopiaBasicPopupListener()
        }

        override fun newArray(size: Int): Array<TopiaBasicPopupListener?> {
            return arrayOfNulls(size)
        }
    }
}
