/*
 * Carries a profile's name and image string, which Gson parses, and parcels them as two nullable
 * strings.
 */
package mm.cws.telenor.app.mytune.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyTuneProfile(
    @SerializedName("name")
    val name: String?,
    @SerializedName("image")
    val image: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyTuneProfile> {
        override fun createFromParcel(parcel: Parcel): MyTuneProfile {
            // Kotlin evaluates arguments left to right, so the first string read becomes name and
            // the second becomes image, matching writeToParcel.
            return MyTuneProfile(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<MyTuneProfile?> {
            return arrayOfNulls(size)
        }
    }
}
