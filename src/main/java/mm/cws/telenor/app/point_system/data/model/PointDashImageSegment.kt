/*
 * Describes a dashboard image segment as an optional image plus a link string, mapped by Gson
 * names and made Parcelable by hand. Both values are nullable, but the constructor has no
 * defaults, so callers must pass each one explicitly.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import mm.cws.telenor.app.data.model.ImageUrl

import com.google.gson.annotations.SerializedName

data class PointDashImageSegment constructor(
    @SerializedName("image")
    val image: ImageUrl?,
    @SerializedName("link")
    val link: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The image is written behind a 0/1 presence flag before the link, and createFromParcel reads
     * them back in that exact order; swapping the two would misread the stream.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (image == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        out.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointDashImageSegment> = PointDashImageSegment.Creator()
    }

    class Creator : Parcelable.Creator<PointDashImageSegment> {
        override fun createFromParcel(parcel: Parcel): PointDashImageSegment {
            return PointDashImageSegment(
                if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PointDashImageSegment?> {
            return arrayOfNulls(size)
        }
    }
}
