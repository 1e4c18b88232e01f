/*
 * Carries a Long expireBefore and an optional list of InstantWinHistory entries that Gson maps
 * from JSON, and serializes them to an Android Parcel. It subclasses GoldenFarmBaseAttribute and
 * supplies its own writeToParcel, describeContents and CREATOR. The Parcel constructor reads
 * expireBefore, the list flag, the size and then each entry, matching the write order step by
 * step.
 */
package mm.cws.telenor.app.api.model.responsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class RewardHistoryAttribute constructor(
    @SerializedName("expireBefore")
    var expireBefore: Long,
    @SerializedName("instantWin")
    var instantWin: List<InstantWinHistory>? = null
) : GoldenFarmBaseAttribute() {
    // The list is written as a presence flag, its size, then each item
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        if (parcel.readInt() == 0) {
            // A flag of 0 gives null, which is kept apart from an empty list (flag 1, size 0).
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<InstantWinHistory>(size)
            for (i in 0 until size) {
                // Items are written without class names, so each one is read back through
                // parcelableCreator<InstantWinHistory>().
                list.add(parcelableCreator<InstantWinHistory>().createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(expireBefore)
        // instantWin is a var, so it is copied to a local val first; that lets the null check
        // smart-cast it and keeps one list reference for both the size and the loop.
        val instantWin = this.instantWin
        if (instantWin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(instantWin.size)
            for (history in instantWin) {
                // Each entry is written inline without a class name, which matches the
                // creator-based read. Example: two entries write expireBefore, 1, 2, then each
                // entry's own fields.
                history.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardHistoryAttribute> {
        override fun createFromParcel(parcel: Parcel): RewardHistoryAttribute {
            return RewardHistoryAttribute(parcel)
        }

        override fun newArray(size: Int): Array<RewardHistoryAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
