/*
 * Holds an artist's nullable label, name and image, read from JSON by Gson and shown as a simple
 * list item. The parcel code writes label, then name, then a presence flag followed by the image,
 * and the creator reads them back in that same order, so the two sides must change together or
 * later fields misread.
 */
package mm.cws.telenor.app.api.model.responsemodel.mytune

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem
import kotlinx.parcelize.parcelableCreator

data class Artist(

        @SerializedName("label")
        val label: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("image")
        val image: ImageUrl? = null

) : SimpleListItem, Parcelable {
    override fun getSimpleListItemId(): String {
        // Concatenation turns a null part into the text null, so a null label with name Ava gives
        // the id nullAva.
        return label + name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(name)
        if (image == null) out.writeInt(0)
        else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Artist> {
        override fun createFromParcel(parcel: Parcel): Artist {
            val label = parcel.readString()
            val name = parcel.readString()
            val image = if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel)
            return Artist(label, name, image)
        }

        override fun newArray(size: Int): Array<Artist?> {
            return arrayOfNulls(size)
        }
    }
}
