/*
 * Carries one game mode entry that Gson fills from JSON and that Android components pass around as
 * a Parcel. Fields go into the parcel in declaration order, with the image preceded by a presence
 * flag. The parcel constructor must read them back in exactly that order.
 */
package mm.cws.telenor.app.mvp.model.fanus

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class GameModeFanus(
    @SerializedName("buttonText") var buttonText: String? = null,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("image") var image: ImageUrl? = null,
    @SerializedName("link") var link: String? = null,
    @SerializedName("promotionalText") var promotionalText: String? = null,
) : Parcelable {
    /**
     * A 0 flag is read as no image. Any other flag hands the following bytes to ImageUrl's
     * creator, which must consume exactly what image.writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(buttonText)
            writeString(desc)
            if (image == null)
                writeInt(0)
            else {
                writeInt(1)
                image?.writeToParcel(out, flags)
            }
            writeString(link)
            writeString(promotionalText)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field that this named companion
     * produces.
     */
    companion object CREATOR : Parcelable.Creator<GameModeFanus> {
        override fun createFromParcel(parcel: Parcel): GameModeFanus {
            return GameModeFanus(parcel)
        }

        override fun newArray(size: Int): Array<GameModeFanus?> {
            return arrayOfNulls(size)
        }
    }
}
