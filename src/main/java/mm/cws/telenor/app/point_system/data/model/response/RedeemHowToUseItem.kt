/*
 * Holds one how-to-use entry for a redemption, a title plus a link and its text, read from JSON
 * and passed through a Parcel.
 */
package mm.cws.telenor.app.point_system.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RedeemHowToUseItem(
    @field:SerializedName("link")
    val link: String?,
    @field:SerializedName("linkText")
    val linkText: String?,
    @field:SerializedName("title")
    val title: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The strings are written as link, linkText, title, the same order createFromParcel passes
        // them to the constructor; a null string is read back as null.
        with(parcel) {
            writeString(link)
            writeString(linkText)
            writeString(title)
        }
    }

    companion object CREATOR : Parcelable.Creator<RedeemHowToUseItem> {
        override fun createFromParcel(parcel: Parcel): RedeemHowToUseItem {
            return RedeemHowToUseItem(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RedeemHowToUseItem?> {
            return arrayOfNulls(size)
        }
    }
}
