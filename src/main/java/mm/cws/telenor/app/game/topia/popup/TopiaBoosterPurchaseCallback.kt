/*
 * Base class for booster purchase callbacks with no-op hooks for start, an action string and
 * completion, parceled with the same single-int format as the popup listener.
 */
package mm.cws.telenor.app.game.topia.popup

import android.os.Parcel
import android.os.Parcelable

open class TopiaBoosterPurchaseCallback() : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    open fun onPurchaseStarted() {}
    open fun onPurchaseAction(action: String) {}
    open fun onPurchaseCompleted() {}

    companion object CREATOR : Parcelable.Creator<TopiaBoosterPurchaseCallback> {
        override fun createFromParcel(parcel: Parcel): TopiaBoosterPurchaseCallback {
            // Reading the marker keeps the parcel position in step with writeToParcel; the result
            // is always a new base callback whose hooks do nothing.
            parcel.readInt()
            return TopiaBoosterPurchaseCallback()
        }

        override fun newArray(size: Int): Array<TopiaBoosterPurchaseCallback?> {
            return arrayOfNulls(size)
        }
    }

}
