package mm.cws.telenor.app.point_system.data.model.response

import android.os.Parcel
import android.os.Parcelable

class RedeemHowToUseList : ArrayList<RedeemHowToUseItem>(), Parcelable {
    override fun describeContents() = 0

    // Only a marker is written; the list's items are not parcelled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RedeemHowToUseList> {
        override fun createFromParcel(parcel: Parcel): RedeemHowToUseList {
            // Consumes the marker so later reads stay aligned; the result is always empty.
            parcel.readInt()
            return RedeemHowToUseList()
        }

        override fun newArray(size: Int): Array<RedeemHowToUseList?> {
            return arrayOfNulls(size)
        }
    }
}
