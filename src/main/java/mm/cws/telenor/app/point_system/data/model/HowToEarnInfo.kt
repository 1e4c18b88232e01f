/*
 * Pairs an optional image with details text, named for Gson, and flattens both into a Parcel. The
 * image goes first behind a 0/1 presence flag, then the details string, and the creator reads them
 * back in that same order.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import mm.cws.telenor.app.data.model.ImageUrl

import com.google.gson.annotations.SerializedName

data class HowToEarnInfo constructor(
    @SerializedName("image")
    val image: ImageUrl? = null,
    @SerializedName("details")
    val details: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (image == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        out.writeString(details)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HowToEarnInfo> = HowToEarnInfo.Creator()
    }

    class Creator : Parcelable.Creator<HowToEarnInfo> {
        /**
         * The parameter is the source parcel despite its name; a flag of 0 yields a null image,
         * and any other value reads an ImageUrl through its parcelize creator.
         */
        override fun createFromParcel(out: Parcel): HowToEarnInfo {
            return HowToEarnInfo(
                if (out.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(out),
                out.readString()
            )
        }

        override fun newArray(size: Int): Array<HowToEarnInfo?> {
            return arrayOfNulls(size)
        }
    }

}
