/*
 * Groups shop packs by category as Gson reads them from JSON: nine single PackRevamp slots plus
 * roaming and international lists of InternationalItem. The group moves between Android components
 * as a Parcelable. writeToParcel and createFromParcel walk the eleven fields in the same order,
 * each preceded by an int marker of 0 for null or 1 for present, and lists also carry their size
 * and a marker per element. Adding, removing or reordering a field means changing both methods
 * together, otherwise later fields read the wrong values.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AttributePacksRevamp(
        @SerializedName("voice") val voice: PackRevamp? = null,
        @SerializedName("sms") val sms: PackRevamp? = null,
        @SerializedName("other") val other: PackRevamp? = null,
        @SerializedName("game") val game: PackRevamp? = null,
        @SerializedName("superhtaw") val superhtaw: PackRevamp? = null,
        @SerializedName("entertainment") val entertainment: PackRevamp? = null,
        @SerializedName("autorenew") val autorenew: PackRevamp? = null,
        @SerializedName("roaming") val roaming: List<InternationalItem?>? = null,
        @SerializedName("data") val data: PackRevamp? = null,
        @SerializedName("international") val international: List<InternationalItem?>? = null,
        @SerializedName("unlimitedentertainment") val unlimitedEntertainment: PackRevamp? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here is the layout createFromParcel reads back; flags passes unchanged into
     * each nested writeToParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 0/1 marker lets the reader tell a missing pack from one whose own fields follow it
        // directly in the same parcel.
        if (voice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            voice.writeToParcel(out, flags)
        }
        if (sms == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sms.writeToParcel(out, flags)
        }
        if (other == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            other.writeToParcel(out, flags)
        }
        if (game == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            game.writeToParcel(out, flags)
        }
        if (superhtaw == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            superhtaw.writeToParcel(out, flags)
        }
        if (entertainment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            entertainment.writeToParcel(out, flags)
        }
        if (autorenew == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            autorenew.writeToParcel(out, flags)
        }
        // Lists get a marker for the list, then its size, then a marker per element, so a null
        // list and a list holding null items both survive the trip. Example: [a, null] writes 1,
        // 2, 1, a's fields, 0.
        if (roaming == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(roaming.size)
            roaming.forEach {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        if (international == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(international.size)
            international.forEach {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
        if (unlimitedEntertainment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            unlimitedEntertainment.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AttributePacksRevamp> {
        /**
         * Kotlin evaluates these arguments left to right, so each readInt consumes the marker
         * written for the matching constructor parameter; a 0 yields null and reads no pack bytes.
         */
        override fun createFromParcel(parcel: Parcel): AttributePacksRevamp = AttributePacksRevamp(
                if (parcel.readInt() == 0) null else PackRevamp.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PackRevamp.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PackRevamp.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PackRevamp.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PackRevamp.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PackRevamp.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PackRevamp.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // This is the element count written before the items; it presizes the list and
                    // bounds the loop.
                    val size = parcel.readInt()

                    ArrayList<InternationalItem?>(size).apply {
                        (0 until size).mapTo(this) {
                            // Each item's own marker restores null entries at their original
                            // positions.
                            if (parcel.readInt() == 0) null else InternationalItem.CREATOR.createFromParcel(parcel)
                        }
                    }
                },
                if (parcel.readInt() == 0) null else PackRevamp.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()

                    ArrayList<InternationalItem?>(size).apply {
                        (0 until size).mapTo(this) {
                            if (parcel.readInt() == 0) null else InternationalItem.CREATOR.createFromParcel(parcel)
                        }
                    }
                },
                if (parcel.readInt() == 0) null else PackRevamp.CREATOR.createFromParcel(parcel))


        /**
         * Every slot of the returned array starts null for the caller to fill.
         */
        override fun newArray(size: Int): Array<AttributePacksRevamp?> = arrayOfNulls(size)
    }
}
