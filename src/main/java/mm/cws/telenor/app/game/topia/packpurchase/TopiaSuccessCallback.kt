/*
 * Provides a no-op callback for the pack success dialog; subclasses override onPlayNow and
 * onDismissed(playNowClicked). It is Parcelable so it can travel in fragment arguments. Parceling
 * writes one int and reads it back, and createFromParcel always returns a base instance, so a copy
 * recreated from a parcel keeps only the no-op behaviour.
 */
package mm.cws.telenor.app.game.topia.packpurchase

import android.os.Parcel
import android.os.Parcelable

open class TopiaSuccessCallback() : Parcelable {
    open fun onPlayNow() {
        // no-op
    }

    open fun onDismissed(playNowClicked: Boolean) {
        // no-op
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1) // Placeholder value; the callback carries no state
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopiaSuccessCallback> = SuccessCallbackCreator()
    }

    class SuccessCallbackCreator : Parcelable.Creator<TopiaSuccessCallback> {
        override fun createFromParcel(parcel: Parcel): TopiaSuccessCallback {
            parcel.readInt() // Placeholder value written by writeToParcel
            return TopiaSuccessCallback()
        }

        override fun newArray(size: Int): Array<TopiaSuccessCallback?> {
            return arrayOfNulls(size)
        }
    }
}
