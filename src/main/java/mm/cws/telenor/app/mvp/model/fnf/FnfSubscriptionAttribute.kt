/*
 * Holds a title and message pair parsed from JSON and parcelled as two strings. createFromParcel
 * reads them in the order writeToParcel wrote them, so changing either order swaps the fields.
 */
package mm.cws.telenor.app.mvp.model.fnf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FnfSubscriptionAttribute(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null strings need no extra flag because Parcel.writeString records null itself.
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FnfSubscriptionAttribute> {
        override fun createFromParcel(parcel: Parcel): FnfSubscriptionAttribute {
            return FnfSubscriptionAttribute(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FnfSubscriptionAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
