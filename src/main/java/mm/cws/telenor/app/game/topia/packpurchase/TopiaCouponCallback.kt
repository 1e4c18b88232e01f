/*
 * Provides a no-op callback for a coupon prompt; subclasses override onAccept and onReject. It is
 * both Parcelable and Serializable so it can travel in a bundle. Parceling writes one int and
 * reads it back, and createFromParcel always returns a base instance, so a copy recreated from a
 * parcel keeps only the no-op behaviour.
 */
package mm.cws.telenor.app.game.topia.packpurchase

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

open class TopiaCouponCallback() : Parcelable, Serializable {

    open fun onAccept() {
        // no - op
    }

    open fun onReject() {
        // no - op
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1) // Placeholder value; the callback carries no state
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopiaCouponCallback> = CouponCreator()
    }

    class CouponCreator : Parcelable.Creator<TopiaCouponCallback> {
        override fun createFromParcel(parcel: Parcel): TopiaCouponCallback {
            parcel.readInt() // Placeholder value written by writeToParcel
            return TopiaCouponCallback()
        }

        override fun newArray(size: Int): Array<TopiaCouponCallback?> {
            return arrayOfNulls(size)
        }
    }
}
