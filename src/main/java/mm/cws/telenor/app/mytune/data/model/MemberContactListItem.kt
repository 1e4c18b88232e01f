/*
 * Holds a contact's number, name and optional photo bitmap for list display, and parcels them as
 * two strings followed by the bitmap, in the same order the CREATOR reads them.
 */
package mm.cws.telenor.app.mytune.data.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import unnamed.SimpleListItem

data class MemberContactListItem(
        private val number: String?,
        private val name: String?,
        private var photo: Bitmap?
) : Parcelable, SimpleListItem {

    /**
     * A null number yields the text "null", so every contact without a number shares one id.
     */
    override fun getSimpleListItemId(): String = number.toString()

    companion object {
        // @JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism
        // looks up.
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberContactListItem> {
            override fun createFromParcel(parcel: Parcel): MemberContactListItem = MemberContactListItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(MemberContactListItem::class.java.classLoader))
            override fun newArray(size: Int): Array<MemberContactListItem?> = Array(size) { null }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(number)
            writeString(name)
            writeParcelable(photo, flags)
        }
    }
}
