/*
 * Holds the AIA card payload that Gson fills from JSON, with Parcelable written by hand so the
 * object can pass through Bundles and Intents. Strings go into the parcel as they are. Each nested
 * object is preceded by an int flag, where 0 means null and 1 means the object's own parcel body
 * follows. writeToParcel and CREATOR.createFromParcel must walk the six fields in the same order,
 * or every later read lands on the wrong bytes.
 */
package mm.cws.telenor.app.card.data.model

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ConsentPopUpForCharging
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class AiaAttribute(

    @SerializedName("infoText")
    val infoText: String? = null,

    @SerializedName("challengeButtonLink")
    val challengeButtonLink: String? = null,

    @SerializedName("topImage")
    val topImage: ImageUrl? = null,

    @SerializedName("consentPopUpForCharging")
    val consentPopUpForCharging: ConsentPopUpForCharging? = null,

    @SerializedName("learnMoreLink")
    val learnMoreLink: String? = null,

    @SerializedName("bottomImage")
    val bottomImage: ImageUrl? = null,

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiaAttribute> = object : Parcelable.Creator<AiaAttribute> {
            override fun createFromParcel(parcel: Parcel): AiaAttribute {
                // The constructor arguments are read in declaration order, which matches the write
                // order in writeToParcel. Swapping any two of them shifts all the reads that
                // follow.
                return AiaAttribute(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ConsentPopUpForCharging.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<AiaAttribute?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The value 0 declares no file descriptors among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(infoText)
        dest.writeString(challengeButtonLink)
        // The flag must come before the nested body, so the reader can choose between the ImageUrl
        // creator and null without looking ahead. For example, a missing topImage writes only 0,
        // and the next value read is then the consent flag.
        if (topImage == null) dest.writeInt(0) else {
            dest.writeInt(1)
            topImage.writeToParcel(dest, flags)
        }
        if (consentPopUpForCharging == null) dest.writeInt(0) else {
            dest.writeInt(1)
            consentPopUpForCharging.writeToParcel(dest, flags)
        }
        // learnMoreLink sits between the two optional objects in the stream, so the reader must
        // read the consent block before this string.
        dest.writeString(learnMoreLink)
        if (bottomImage == null) dest.writeInt(0) else {
            dest.writeInt(1)
            bottomImage.writeToParcel(dest, flags)
        }
    }
}
