/*
 * Describes one entry of a card, with an image, a charging consent popup, a link and two int
 * switches, and makes it Parcelable by hand. Optional nested objects and nullable ints are each
 * preceded by a 0/1 flag, while the link string is written directly. createFromParcel must consume
 * exactly what writeToParcel produced, in the same order, because CardData reads items back to
 * back from one parcel.
 */
package mm.cws.telenor.app.card.data.model

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ConsentPopUpForCharging
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class DataItem(

    @SerializedName("image")
    val image: ImageUrl? = null,

    @SerializedName("consentPopUpForCharging")
    val consentPopUpForCharging: ConsentPopUpForCharging? = null,

    @SerializedName("link")
    val link: String? = null,

    @SerializedName("isAccess")
    val isAccess: Int? = null,

    @SerializedName("link_in_app")
    val linkInApp: Int? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataItem> = object : Parcelable.Creator<DataItem> {
            override fun createFromParcel(parcel: Parcel): DataItem {
                // Reading too much or too little here would break the read of the next item in
                // CardData's loop. For this reason, every flag is read even when it says null.
                return DataItem(
                    if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ConsentPopUpForCharging.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<DataItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // With flag 1, the image's own writeToParcel follows right away, and the reader hands that
        // span to the ImageUrl creator.
        if (image == null) dest.writeInt(0) else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        if (consentPopUpForCharging == null) dest.writeInt(0) else {
            dest.writeInt(1)
            consentPopUpForCharging.writeToParcel(dest, flags)
        }
        dest.writeString(link)
        // For example, isAccess = 0 writes 1 and then 0, while a null isAccess writes just 0. The
        // flag is what keeps 0 and null apart.
        if (isAccess == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(isAccess)
        }
        if (linkInApp == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(linkInApp)
        }
    }
}
