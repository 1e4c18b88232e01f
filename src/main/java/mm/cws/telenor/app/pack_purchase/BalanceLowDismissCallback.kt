/*
 * A Parcelable dismiss hook whose parcel carries only a marker int, so that it can travel inside a
 * Bundle.
 */
package mm.cws.telenor.app.pack_purchase

import android.os.Parcel
import android.os.Parcelable

open class BalanceLowDismissCallback() : Parcelable {

    open fun onDismiss() {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(1)
    }

    class ParcelCreator : Parcelable.Creator<BalanceLowDismissCallback> {
        override fun createFromParcel(parcel: Parcel): BalanceLowDismissCallback {
            // The marker is read and ignored, and the result is always a plain
            // BalanceLowDismissCallback, so a subclass's onDismiss override is not kept once
            // parceled.
            parcel.readInt()
            return BalanceLowDismissCallback()
        }
        override fun newArray(i: Int): Array<BalanceLowDismissCallback?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BalanceLowDismissCallback> = ParcelCreator()
    }
}
