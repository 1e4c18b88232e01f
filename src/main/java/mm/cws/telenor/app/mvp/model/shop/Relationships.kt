/*
 * Groups optional related details and parcels them in a fixed order: usage, interval, insurance
 * text, roaming info, then the entertainment relationship. The nullable Int and the two nested
 * objects each get a 0 or 1 flag before the value. Usage goes through writeParcelable, which
 * records the class as well as the contents. The Parcel constructor must read the same order and
 * flags as writeToParcel.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Relationships(
    var usage: Usage? = null,
    var additionalRequestsInterval: Int? = null,
    var insuranceAbout: String? = null,
    @field:SerializedName("roamingPageInfo") val roamingPageInfo: RoamingPageInfo? = null,
    @field:SerializedName("unlimitedEntertainment") var unlimitedEntertainment: UnlimitedEntertainmentRelationship? = null
) : Parcelable {
    /**
     * readParcelable uses this class's class loader to find Usage's creator, so that loader must
     * be able to load Usage.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Relationships::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<RoamingPageInfo>().createFromParcel(parcel),
        if (parcel.readInt() != 0) parcelableCreator<UnlimitedEntertainmentRelationship>().createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(usage, flags)
        // The property is a var, so it is copied to a local to allow the smart cast to Int. For
        // example, 30 is written as 1 then 30, and null is written as a single 0.
        val additionalRequestsInterval = this.additionalRequestsInterval
        if (additionalRequestsInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(additionalRequestsInterval)
        }
        parcel.writeString(insuranceAbout)
        val roamingPageInfo = this.roamingPageInfo
        if (roamingPageInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            roamingPageInfo.writeToParcel(parcel, flags)
        }
        // Both nested objects are written only after their flag, and the constructor checks the
        // matching flag before calling their creators.
        val unlimitedEntertainment = this.unlimitedEntertainment
        if (unlimitedEntertainment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            unlimitedEntertainment.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Relationships> {
        override fun createFromParcel(parcel: Parcel): Relationships {
            return Relationships(parcel)
        }

        override fun newArray(size: Int): Array<Relationships?> {
            return arrayOfNulls(size)
        }
    }
}
