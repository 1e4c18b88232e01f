/*
 * Holds a subscription check result whose fields Gson fills from JSON keys, and lets it be passed
 * through an Android Parcel. writeToParcel and the Parcel constructor must walk the eight fields
 * in the same order. Nullable ints and the list are prefixed with a presence flag so that null
 * survives the round trip.
 */
package mm.cws.telenor.app.cinema.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Big9CheckSubscription(
    @SerializedName("popupType")
    val popupType: Int? = null,
    @SerializedName("subscriptionSource")
    val subscriptionSource: String? = null,
    @SerializedName("actionType")
    val actionType: Int? = null,
    @SerializedName("currentSubscription")
    val currentSubscription: String? = null,
    @SerializedName("subscriptionType")
    val subscriptionType: String? = null,
    @SerializedName("subscriptionList")
    val subscriptionList: List<CinemaSubscriptionItem>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null
) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, so reordering either
     * side corrupts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().run {
            // A leading 0 means the value was null and nothing else was written. For example,
            // popupType 3 is stored as 1 then 3, and is read back as 3.
            if (this == 0) null else parcel.readInt()
        },
        parcel.readString(),
        parcel.readInt().run {
            if (this == 0) null else parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().run {
            // After the flag comes the item count, then each item in turn. An empty list writes
            // flag 1 and count 0, and is read back as an empty list, not null.
            if (this == 0) null else {
                ArrayList<CinemaSubscriptionItem>().apply {
                    repeat(parcel.readInt()) {
                        // Relies on the item's CREATOR reading the same layout that the item's own
                        // writeToParcel produces.
                        add(parcelableCreator<CinemaSubscriptionItem>().createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (popupType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(popupType)
            }

            writeString(subscriptionSource)

            if (actionType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(actionType)
            }

            writeString(currentSubscription)
            writeString(subscriptionType)

            if (subscriptionList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size is written before the items so the reader knows how many items to
                // create.
                writeInt(subscriptionList.size)
                subscriptionList.forEach { item ->
                    item.writeToParcel(this, flags)
                }
            }

            writeString(title)
            writeString(message)
        }
    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Big9CheckSubscription> {
        override fun createFromParcel(parcel: Parcel): Big9CheckSubscription {
            return Big9CheckSubscription(parcel)
        }

        override fun newArray(size: Int): Array<Big9CheckSubscription?> {
            return arrayOfNulls(size)
        }
    }
}
