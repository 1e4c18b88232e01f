/*
 * Pairs a shop code, read from the JSON key shopCode, with an optional ImageUrl and parcels them
 * by hand: first the code as a string, then a 0/1 flag, then the image's own fields when the image
 * is present.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class RemoteBasicProfileItem(
    @SerializedName("shopCode")
    val code: String? = null,
    @SerializedName("image")
    val image: ImageUrl? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(code)
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out, i)
        }
    }

    class Creator : Parcelable.Creator<RemoteBasicProfileItem> {
        override fun createFromParcel(parcel: Parcel): RemoteBasicProfileItem {
            return RemoteBasicProfileItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel)
            )
        }

        override fun newArray(i: Int): Array<RemoteBasicProfileItem?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteBasicProfileItem> = Creator()
    }
}
