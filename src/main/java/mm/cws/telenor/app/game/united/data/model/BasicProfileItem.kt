/*
 * Parcelable profile item with an optional code and an optional image. The image is preceded by a
 * 0 or 1 presence marker, and the reader checks that marker before it builds an ImageUrl.
 */
package mm.cws.telenor.app.game.united.data.model

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ImageUrl
import kotlinx.parcelize.parcelableCreator

data class BasicProfileItem(val code: String? = null, val image: ImageUrl? = null) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(code)
        // Writing 0 means no image fields follow, and the constructor then returns a null image.
        if (image == null) writeInt(0)
        else {
            writeInt(1)
            image.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BasicProfileItem> {
        override fun createFromParcel(parcel: Parcel): BasicProfileItem = BasicProfileItem(parcel)

        override fun newArray(size: Int): Array<BasicProfileItem?> = arrayOfNulls(size)
    }
}
