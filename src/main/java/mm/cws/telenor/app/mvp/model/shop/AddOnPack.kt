/*
 * Holds an add-on pack's id and type as Gson reads them from JSON, and moves the pack between
 * Android components through Parcelable or Java serialization.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AddOnPack(@SerializedName("id") val id: String? = null,
                     @SerializedName("type") val type: String? = null) : Parcelable,
        Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<AddOnPack> {
        /**
         * Reads the two strings in the order writeToParcel wrote them: id, then type.
         */
        override fun createFromParcel(parcel: Parcel): AddOnPack = AddOnPack(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AddOnPack?> = arrayOfNulls(size)
    }
}
