/*
 * Carries the point-system details, two SubTabbedItems groups and three RewardsItem lists, parsed
 * by Gson and passed through a Parcel. The two groups go through Java serialization with
 * writeSerializable and readSerializable. The lists use the flag, size and items layout with
 * RewardsItem's own Parcelable code. writeToParcel and the Parcel constructor must keep the order
 * atomRewards, favourite, mostClaimed, onlyForYou, specialRewards, since the stream carries no
 * field tags to resync on.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Unlike the other models here, no parameter has a default value, so every Kotlin caller must pass
 * all five, even if only as null.
 */
data class PointSystemDetails(
    @SerializedName("atomRewards")val atomRewards: SubTabbedItems?,
    @SerializedName("favourite")val favourite: List<RewardsItem>?,
    @SerializedName("mostClaimed")val mostClaimed: List<RewardsItem>?,
    @SerializedName("onlyForYou")val onlyForYou: List<RewardsItem>?,
    @SerializedName("specialRewards")val specialRewards: SubTabbedItems?
) : Parcelable {
    // Each list: presence flag, then size, then the items
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as SubTabbedItems?,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<RewardsItem>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<RewardsItem>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<RewardsItem>().createFromParcel(parcel) },
        parcel.readSerializable() as SubTabbedItems?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable takes only Serializable values, so SubTabbedItems must implement
        // Serializable. A null group is written as null and comes back as null through the
        // nullable cast.
        parcel.writeSerializable(atomRewards)
        if (favourite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(favourite.size)
            for (item in favourite) {
                // Items carry no per-item marker, and the reader calls parcelableCreator<RewardsItem>() size
                // times.
                item.writeToParcel(parcel, flags)
            }
        }
        if (mostClaimed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mostClaimed.size)
            for (item in mostClaimed){
                item.writeToParcel(parcel, flags)
            }
        }
        // Same layout as the favourite list. A null list writes only 0, and an empty one writes 1
        // and 0 and is rebuilt as empty.
        if (onlyForYou == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(onlyForYou.size)
            for (item in onlyForYou){
                item.writeToParcel(parcel, flags)
            }
        }
        // Written last because the constructor's final argument reads it after the three lists.
        parcel.writeSerializable(specialRewards)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointSystemDetails> {
        override fun createFromParcel(parcel: Parcel): PointSystemDetails {
            return PointSystemDetails(parcel)
        }

        override fun newArray(size: Int): Array<PointSystemDetails?> {
            return arrayOfNulls(size)
        }
    }
}
