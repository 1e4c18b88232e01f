/*
 * Carries a star tier's benefit image, details text and next-tier eligibility text, filled from
 * JSON by Gson field names and passed between Android components through a hand-written
 * Parcelable.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class StarBenefitsInfo(
    @field:SerializedName("image")
    val image: ImageUrl? = null,
    @field:SerializedName("details")
    val details: String? = null,
    @field:SerializedName("nextTierEligibilityText")
    val nextTierEligibilityText: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag (0 or 1) goes before the image, so the reader knows whether ImageUrl
        // data follows; createFromParcel reads the fields in this same order.
        if (image == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        parcel.writeString(details)
        parcel.writeString(nextTierEligibilityText)
    }

    companion object CREATOR : Parcelable.Creator<StarBenefitsInfo> {
        override fun createFromParcel(parcel: Parcel): StarBenefitsInfo {
            // The flag is read first: 0 gives a null image, otherwise ImageUrl's creator consumes
            // its data before the two strings are read.
            return StarBenefitsInfo(
                if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel),
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StarBenefitsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
