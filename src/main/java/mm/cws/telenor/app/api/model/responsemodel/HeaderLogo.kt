/*
 * Pairs an optional theme type number with an optional Image and parcels both. Each comes after an
 * int flag: 0 for null, or 1 followed by the value.
 */
package mm.cws.telenor.app.api.model.responsemodel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class HeaderLogo(
    val themeType: Int?,
    val image: Image?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HeaderLogo> {
            // parcelableCreator looks up the Image CREATOR, which reads the payload that Image's
            // writeToParcel produced.
            override fun createFromParcel(parcel: Parcel): HeaderLogo {
                return HeaderLogo(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcelableCreator<Image>().createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<HeaderLogo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order, themeType then image, must match createFromParcel; a themeType of 2 with no image
     * writes ints 1, 2, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (themeType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(themeType!!)
        }
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image?.writeToParcel(parcel, flags)
        }
    }
}
