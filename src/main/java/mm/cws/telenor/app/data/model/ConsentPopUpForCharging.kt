/*
 * Holds a charging consent title and description, filled from JSON by Gson and copied through an
 * Android Parcel by hand.
 */
package mm.cws.telenor.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConsentPopUpForCharging(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("title")
    val title: String? = null,
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<ConsentPopUpForCharging> {
        override fun createFromParcel(parcel: Parcel): ConsentPopUpForCharging {
            // Reads the two strings in the order writeToParcel wrote them, description then title;
            // changing the order on one side only would put each value in the other field.
            return ConsentPopUpForCharging(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConsentPopUpForCharging?> {
            return arrayOfNulls(size)
        }
    }
}
