/*
 * Groups point-history entries into four Gson-parsed lists, earned, expired, expireSoon and used,
 * and parcels them as one block. The writer and the Parcel constructor must walk the lists in the
 * same fixed order. Each entry is written by PointHistory.writeToParcel and rebuilt by
 * PointHistory.CREATOR, so the two classes share one byte layout and a change to either must be
 * mirrored in the other.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PointHistoryAttribute(
    @SerializedName("earned")val earned: List<PointHistory>? = null,
    @SerializedName("expired")val expired: List<PointHistory>? = null,
    @SerializedName("expireSoon")val expireSoon: List<PointHistory>? = null,
    @SerializedName("used")val used: List<PointHistory>? = null
) : Parcelable {
    // Each list: presence flag, then size, then the items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { PointHistory.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { PointHistory.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { PointHistory.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { PointHistory.CREATOR.createFromParcel(parcel) }
    )

    /**
     * A null list writes only the 0 flag. An empty list writes 1 and a size of 0 and comes back as
     * an empty list, so null and empty stay distinct after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (earned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(earned.size)
            // Entries go in with no marker of their own, so the reader knows how many to rebuild
            // only from the size just written.
            for (t in earned) {
                t.writeToParcel(parcel, flags)
            }
        }
        if (expired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expired.size)
            for (t in expired) {
                t.writeToParcel(parcel, flags)
            }
        }
        if (expireSoon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expireSoon.size)
            for (t in expireSoon) {
                t.writeToParcel(parcel, flags)
            }
        }
        // Used is written last to match the fourth constructor argument. Kotlin evaluates those
        // arguments left to right, which is what keeps the reads in step with these writes.
        if (used == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(used.size)
            for (t in used) {
                t.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointHistoryAttribute> {
        override fun createFromParcel(parcel: Parcel): PointHistoryAttribute {
            return PointHistoryAttribute(parcel)
        }

        override fun newArray(size: Int): Array<PointHistoryAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
