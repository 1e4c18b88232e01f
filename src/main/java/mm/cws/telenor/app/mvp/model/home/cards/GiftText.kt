/*
 * Holds four corner text strings and can be passed between Android components through Parcel or
 * Java serialization. writeToParcel and createFromParcel must handle the fields in the same order,
 * because Parcel values are read back by position, not by name.
 */
package mm.cws.telenor.app.mvp.model.home.cards

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class GiftText(
        @SerializedName("leftDown")
        var leftDown: String? = null,
        @SerializedName("leftUp")
        var leftUp: String? = null,
        @SerializedName("rightDown")
        var rightDown: String? = null,
        @SerializedName("rightUp")
        var rightUp: String? = null

) : Parcelable, Serializable {
    override fun describeContents() = 0

    /**
     * The write order here is leftDown, leftUp, rightDown, rightUp. It must match the read order
     * in createFromParcel, or the values land in the wrong corners.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
            with(dest) {
                writeString(leftDown)
                writeString(leftUp)
                writeString(rightDown)
                writeString(rightUp)
            }

    /**
     * The companion is named CREATOR because Android looks for a static Parcelable.Creator under
     * that name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<GiftText> {
        override fun createFromParcel(parcel: Parcel): GiftText {
            return GiftText(
                    leftDown = parcel.readString(),
                    leftUp = parcel.readString(),
                    rightDown = parcel.readString(),
                    rightUp = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<GiftText?> = arrayOfNulls(size)
    }

}
