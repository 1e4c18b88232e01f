package mm.cws.telenor.app.point_system.data.model.response

import android.os.Parcel
import android.os.Parcelable

class RedeemHowToUseList : ArrayList<RedeemHowToUseItem>(), Parcelable {
    override fun describeContents() = 0

    // A marker is written, followed by the list's items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeList(this)
    }

    companion object CREATOR : Parcelable.Creator<RedeemHowToUseList> {
        override fun createFromParcel(parcel: Parcel): RedeemHowToUseList {
            // Consumes the marker so later reads stay aligned, then restores the items.
            parcel.readInt()
            val list = RedeemHowToUseList()
            parcel.readList(list, RedeemHowToUseItem::class.java.classLoader)
            return list
        }

        override fun newArray(size: Int): Array<RedeemHowToUseList?> {
            return arrayOfNulls(size)
        }
    }
}
