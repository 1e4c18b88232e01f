/*
 * Carries an image, a link and an in-app link value from a Gson response, and writes them into an
 * Android Parcel by hand. writeToParcel and Creator.createFromParcel must keep the same field
 * order. Each nullable non-string field is preceded by an int marker, 0 for null and 1 for
 * present.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ImageSegment(
        @SerializedName("image")
        val image: ImageUrl?,
        @SerializedName("link")
        val link: String?,
        @SerializedName("linkInApp")
        val linkInApp: Int?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested image writes its own fields inline after the marker, and the Creator
            // rebuilds it through the ImageUrl creator that parcelize looks up.
            image.writeToParcel(out, flags)
        }
        out.writeString(link)
        if (linkInApp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(linkInApp)
        }
    }

    class Creator : Parcelable.Creator<ImageSegment> {
        override fun createFromParcel(parcel: Parcel): ImageSegment {
            return ImageSegment(
                    image = if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel),
                    link = parcel.readString(),
                    linkInApp = if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ImageSegment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageSegment> = Creator()
    }
}
