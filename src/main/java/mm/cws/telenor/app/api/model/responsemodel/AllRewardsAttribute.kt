/*
 * Carries a reward's name, details and optional image, and lets it pass between Android components
 * through a Parcel. writeToParcel and the CREATOR must keep one order: two strings, then an int
 * flag, then the image payload, but only when the flag is 1.
 */
package mm.cws.telenor.app.api.model.responsemodel

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class AllRewardsAttribute(
    @SerializedName("name") var name: String? = null,
    @SerializedName("details") var details: String? = null,
    @SerializedName("image") var image: ImageUrl? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AllRewardsAttribute> {
            override fun createFromParcel(parcel: Parcel): AllRewardsAttribute {
                return AllRewardsAttribute(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<AllRewardsAttribute?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.details)
        // A null image is written as a lone 0; otherwise 1 comes before the image payload,
        // matching the flag check that createFromParcel makes before using the ImageUrl creator.
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image?.writeToParcel(parcel, flags)
        }

    }
}
