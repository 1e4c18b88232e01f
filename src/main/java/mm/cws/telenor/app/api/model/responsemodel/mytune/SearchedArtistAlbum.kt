/*
 * Holds one artist or album search result, filled from JSON by Gson through the serialized names,
 * shown as a simple list item and passed between Android components through a Parcel.
 * writeToParcel and CREATOR must follow the same field order: three strings, then an int flag,
 * then the image only when that flag is 1.
 */
package mm.cws.telenor.app.api.model.responsemodel.mytune

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem
import kotlinx.parcelize.parcelableCreator

data class SearchedArtistAlbum(
  @SerializedName("label")
  val label: String? = null,
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("desc")
  val description: String? = null,
  @SerializedName("image")
  val image: ImageUrl? = null
) : SimpleListItem, Parcelable {

  override fun getSimpleListItemId(): String {
    // Kotlin turns a null operand into the text "null", so label null and name "X" give the id
    // "nullX".
    return label + name
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcelOut: Parcel, flags: Int) {
    parcelOut.writeString(label)
    parcelOut.writeString(name)
    parcelOut.writeString(description)
    // The 0/1 flag tells createFromParcel whether image data follows; an absent image is read back
    // as null.
    if (image == null) {
      parcelOut.writeInt(0)
    } else {
      parcelOut.writeInt(1)
      image.writeToParcel(parcelOut, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SearchedArtistAlbum> = object : Parcelable.Creator<SearchedArtistAlbum> {
      override fun createFromParcel(parcelIn: Parcel): SearchedArtistAlbum {
        return SearchedArtistAlbum(
          parcelIn.readString(), parcelIn.readString(), parcelIn.readString(),
          if (parcelIn.readInt() == 0) {
            null
          } else {
            parcelableCreator<ImageUrl>().createFromParcel(parcelIn)
          }
        )
      }

      override fun newArray(size: Int): Array<SearchedArtistAlbum?> {
        return arrayOfNulls(size)
      }
    }
  }
}
