/*
 * Models the EPL dashboard payload as a list of labelled sections, each holding a list of link
 * items. Sections and items implement Parcelable by hand: each nullable non-string value is
 * preceded by an int presence flag. Each writeToParcel must emit fields in exactly the order its
 * parcel constructor reads them, or later fields are read from the wrong offsets. A section
 * parcels its items through Item's writer and Item.CREATOR, and Item also extends CinemaListItem.
 */
package mm.cws.telenor.app.cinema.epl.data.network.response

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.cinema.data.model.CinemaListItem
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * A bare ArrayList subclass with no Parcelable support of its own; it reaches a parcel only
 * through Serializable, as EplDashboardResponseRaw.Data does.
 */
class EplDashboardResponse : ArrayList<EplDashboardResponse.EplDashboardResponseItem>(){
    data class EplDashboardResponseItem(
        @SerializedName("items")
        val items: List<Item?>?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("label")
        val label: String?
    ): Parcelable {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                // The element count is read first and used as the list's initial capacity; an
                // empty list arrives as flag 1 followed by size 0.
                val size = parcel.readInt()
                val list = ArrayList<Item?>(size)
                for (i in 0 until size) {
                    // Every element carries its own flag, so null entries inside the list survive
                    // the round trip.
                    list.add(if (parcel.readInt() == 0) null else Item.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readString(),
            parcel.readString(),
        ) {

        }

        /**
         * Mirrors the parcel constructor: for items [A, null] it writes 1, 2, 1, A's fields, 0,
         * then type and label; a null list writes only 0 before the strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (items == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(items.size)
                for (item in items) {
                    if (item == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
            parcel.writeString(type)
            parcel.writeString(label)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the outer class the static CREATOR field that Parcel
         * looks up when recreating the object.
         */
        companion object CREATOR : Parcelable.Creator<EplDashboardResponseItem> {
            override fun createFromParcel(parcel: Parcel): EplDashboardResponseItem {
                return EplDashboardResponseItem(parcel)
            }

            override fun newArray(size: Int): Array<EplDashboardResponseItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only these four constructor properties are parcelled; values inherited from
         * CinemaListItem are neither written nor read by this class.
         */
        data class Item(
            @SerializedName("image")
            val image: ImageUrl?,
            @SerializedName("link")
            val link: String?,
            @SerializedName("isLive")
            val isLive: Int?,
            @SerializedName("link_in_app")
            val linkInApp: Int?
        ): CinemaListItem(), Parcelable {
            /**
             * Builds a new CinemaListItem on every access from the values inherited from
             * CinemaListItem.
             */
            val cinemaListItem: CinemaListItem
                get() = CinemaListItem(
                    bannerImage,
                    cinemaId,
                    playCount,
                    description,
                    source,
                    thumbImage,
                    title,
                    recommendedItems,
                    seasons
                )
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            /**
             * Order must match the constructor above: image flag and image, link, then flag and
             * value for isLive and for linkInApp; isLive = 1 writes 1, 1, while null writes just
             * 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (image == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    image.writeToParcel(parcel, flags)
                }
                parcel.writeString(link)
                if (isLive == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(isLive)
                }
                if (linkInApp == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(linkInApp)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                    return Item(parcel)
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
