/*
 * Holds a campaign's status fields as read by Gson from the JSON keys in the annotations, and
 * copies them through an Android Parcel. writeToParcel emits the fields in a fixed order, and the
 * CREATOR reads them back in exactly that order. Adding, removing or reordering a field must
 * therefore change both sides together. The header logo and game modes are written and read by
 * their own parcel code.
 */
package mm.cws.telenor.app.mvp.model.fanus

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CampaignStatusFanus(
    @SerializedName("hasEnded")
    var hasEnded: Boolean? = null,

    @SerializedName("expiration")
    var expiration: String? = null,

    @SerializedName("headerLogo")
    var headerLogo: ImageUrl? = null,

    @SerializedName("termsConditions")
    var termsConditions: String? = null,

    @SerializedName("shareText")
    var shareText: String? = null,

    @SerializedName("webLink")
    var webLink: String? = null,

    @SerializedName("gameModes")
    var gameModes: List<GameModeFanus>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null hasEnded takes one int (0) while a set one takes two, so false writes 1 then 0
        // and true writes 1 then 1.
        if (hasEnded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasEnded!!) 1 else 0)
        }
        // Strings need no flag because Parcel.writeString and readString carry null themselves.
        out.writeString(expiration)
        if (headerLogo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            headerLogo!!.writeToParcel(out, flags)
        }
        out.writeString(termsConditions)
        out.writeString(shareText)
        out.writeString(webLink)
        // An empty list writes 1 then a size of 0, so it reads back as an empty list rather than
        // null; two game modes write 1, then 2, then each mode's own fields.
        if (gameModes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gameModes!!.size)
            for (gameMode in gameModes!!) {
                gameMode.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CampaignStatusFanus> {
        override fun createFromParcel(parcel: Parcel): CampaignStatusFanus {
            // Reads mirror the write order; a flag of 0 yields null, and any other value means the
            // boolean follows as a second int.
            val hasEnded = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            }
            val expiration = parcel.readString()
            val headerLogo = when (parcel.readInt()) {
                0 -> null
                else -> parcelableCreator<ImageUrl>().createFromParcel(parcel)
            }
            val termsConditions = parcel.readString()
            val shareText = parcel.readString()
            val webLink = parcel.readString()
            val gameModes = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val count = parcel.readInt()
                    // The list is presized to the stored count and filled by reading that many
                    // modes in sequence.
                    ArrayList<GameModeFanus>(count).apply {
                        repeat(count) {
                            add(GameModeFanus.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
            return CampaignStatusFanus(
                hasEnded,
                expiration,
                headerLogo,
                termsConditions,
                shareText,
                webLink,
                gameModes
            )
        }

        /**
         * Returns an array of nulls sized for the caller to fill.
         */
        override fun newArray(size: Int): Array<CampaignStatusFanus?> {
            return arrayOfNulls(size)
        }
    }

}
