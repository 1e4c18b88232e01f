/*
 * Holds one song from the API, filled from JSON by the SerializedName keys, and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR must handle the twelve constructor
 * values in the same order, with each nullable nested object preceded by a 0/1 presence flag. The
 * body fields are list UI state: they are not parcelled and are not part of the data class equals
 * or copy. diffCallback lets a RecyclerView tell a playback icon change apart from other updates.
 */
package mm.cws.telenor.app.api.model.responsemodel.mytune

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import androidx.recyclerview.widget.DiffUtil

import java.util.UUID

import mm.cws.telenor.app.data.model.ImageUrl

import unnamed.DrawableResources
import com.google.gson.annotations.SerializedName

data class MyTuneSong(
    @SerializedName("id")
    val id: String,

    val dbId: Int = 0,

    @SerializedName("songTitle")
    val songTitle: String? = null,

    @SerializedName("artistName")
    val artistName: String? = null,

    @SerializedName("albumName")
    val albumName: String? = null,

    @SerializedName("image")
    val image: ImageUrl? = null,

    @SerializedName("tuneUrl")
    val tuneUrl: String? = null,

    @SerializedName("price")
    val price: Price? = null,

    @SerializedName("crbtPrice")
    val crbtPrice: Price? = null,

    @SerializedName("validity")
    val validity: String? = null,

    @SerializedName("validityUnit")
    val validityUnit: String? = null,

    var msisdn: String? = null

) : Parcelable {
    var category: String? = null
    var isPlaying = false

    // Instances created without running the constructor may still lack an id, so one is generated lazily
    var uniqueId: String = UUID.randomUUID().toString()
        get() = field ?: UUID.randomUUID().toString().apply { field = this }
    /**
     * This is compared in diffCallback, so replacing it on an item is what drives a partial
     * rebind.
     */
    var playbackRes = DrawableResources.ic_play

    companion object {

        /**
         * Payload for a change to playbackRes alone, so a bound ViewHolder can refresh just the
         * icon.
         */
        const val PLAYBACK_RES_CHANGED = 1

        val diffCallback = object : DiffUtil.ItemCallback<MyTuneSong>() {
            // Only id and playbackRes count, so a changed title or price under the same id is not
            // reported as a content change.
            override fun areContentsTheSame(oldItem: MyTuneSong, newItem: MyTuneSong): Boolean =
                oldItem.id == newItem.id && oldItem.playbackRes == newItem.playbackRes

            override fun areItemsTheSame(oldItem: MyTuneSong, newItem: MyTuneSong): Boolean =
                oldItem.id == newItem.id

            // DiffUtil asks only for items with equal ids and unequal contents, so here a
            // differing playbackRes is the only case reached, and it yields 1.
            override fun getChangePayload(oldItem: MyTuneSong, newItem: MyTuneSong): Any? =
                if (oldItem.playbackRes != newItem.playbackRes) PLAYBACK_RES_CHANGED else null

        }

        @JvmField
        val CREATOR: Parcelable.Creator<MyTuneSong> = object : Parcelable.Creator<MyTuneSong> {
            override fun createFromParcel(parcel: Parcel): MyTuneSong {
                // Reads in exactly the order writeToParcel writes, and a 0 flag gives null and
                // skips the nested read.
                return MyTuneSong(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            }

            override fun newArray(size: Int): Array<MyTuneSong?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Body fields are skipped, so a rebuilt copy has a new uniqueId, playbackRes set to ic_play,
     * isPlaying false and category null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(dbId)
        out.writeString(songTitle)
        out.writeString(artistName)
        out.writeString(albumName)
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        out.writeString(tuneUrl)
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            price.writeToParcel(out, flags)
        }
        if (crbtPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            crbtPrice.writeToParcel(out, flags)
        }
        out.writeString(validity)
        out.writeString(validityUnit)
        out.writeString(msisdn)
    }
}
