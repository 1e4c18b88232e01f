/*
 * Carries a popup's title, message, optional image and promo flag, plus a mutable isFromDashboard
 * marker, and passes it between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must agree on field order. Each nullable non-string field is preceded
 * by a presence int, and the Boolean travels as an int. CREATOR exposes the Creator so the
 * platform can rebuild instances.
 */
package mm.cws.telenor.app.mvp.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class GamePopup(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("image") val image: ImageUrl? = null,
    @field:SerializedName("isPromo") val isPromo: Int? = null,
    var isFromDashboard: Boolean = false

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(message)
        // A lone 0 marks null; for example, isPromo 5 writes 1 then 5.
        if (image == null) {
            writeInt(0)
        } else {
            writeInt(1)
            image.writeToParcel(this, flags)
        }
        if(isPromo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(isPromo)
        }
        writeInt(if (isFromDashboard) 1 else 0)
    }

    class Creator : Parcelable.Creator<GamePopup> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; reordering either side
         * shifts and corrupts every later field.
         */
        override fun createFromParcel(source: Parcel): GamePopup = GamePopup(
            source.readString(),
            source.readString(),
            if(source.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(source),
            if(source.readInt() == 0) null else source.readInt(),
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<GamePopup?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GamePopup> = Creator()
    }
}
