/*
 * Carries star status data that Gson reads from the keys named in SerializedName, and sends it
 * between Android components as a Parcelable written by hand. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order, with the same presence flags.
 * If a field is added on one side only, every later read is shifted. starIcon is not stored: it is
 * worked out from starStatusCode through getStarIcon each time it is read.
 */
package mm.cws.telenor.app.star.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign

import com.google.gson.annotations.SerializedName

data class StarStatusDetails(
    @SerializedName("getCards")
    val getCards: List<GetCardsReDesignGetCardsReDesign>? = null,
    @SerializedName("pointUnit")
    val pointUnit: String? = null,
    @SerializedName("starDetails")
    val starDetails: StarDetails? = null,
    @SerializedName("starStatusCode")
    val starStatusCode: Int? = null,
    @SerializedName("pointBalance")
    val pointBalance: Int? = null,
    @SerializedName("starStatus")
    val starStatus: String? = null,
    @SerializedName("starSuboLink")
    val starSuboLink: String? = null
) : Parcelable{
    /**
     * This value is not parceled, because it is rebuilt from the code on each read. For example, a
     * starStatusCode of 2 gives the silver drawable, and null gives the non-active one.
     */
    val starIcon: Int
        get() = starStatusCode.getStarIcon()

    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (getCards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so that the reader can size its list and know
            // when to stop. An empty list writes 1 then 0, so it comes back as an empty list
            // rather than null.
            parcel.writeInt(getCards.size)
            for (card in getCards) {
                parcel.writeSerializable(card)
            }
        }
        // writeString handles null itself, so pointUnit, starStatus and starSuboLink need no
        // separate flag.
        parcel.writeString(pointUnit)
        if (starDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // StarDetails writes inline after its flag, and parcelableCreator<StarDetails>() reads it back from
            // the same position.
            starDetails.writeToParcel(parcel, flags)
        }
        if (starStatusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(starStatusCode)
        }
        if (pointBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pointBalance)
        }
        parcel.writeString(starStatus)
        parcel.writeString(starSuboLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StarStatusDetails> {
            override fun createFromParcel(parcel: Parcel): StarStatusDetails {
                val getCards = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<GetCardsReDesignGetCardsReDesign>(size)
                    repeat(size) {
                        // Each element is cast back to the card type, and the cast fails if
                        // something else was written at this position.
                        list.add(parcel.readSerializable() as GetCardsReDesignGetCardsReDesign)
                    }
                    list
                }
                val pointUnit = parcel.readString()
                val starDetails = if (parcel.readInt() == 0) null else parcelableCreator<StarDetails>().createFromParcel(parcel)
                // The flag is read first, and the value is read only when the flag is not 0, which
                // matches how the writer skips the value for null.
                val starStatusCode = if (parcel.readInt() == 0) null else parcel.readInt()
                val pointBalance = if (parcel.readInt() == 0) null else parcel.readInt()
                val starStatus = parcel.readString()
                val starSuboLink = parcel.readString()
                // The arguments are passed by position, so they must follow the constructor's
                // field order.
                return StarStatusDetails(
                    getCards,
                    pointUnit,
                    starDetails,
                    starStatusCode,
                    pointBalance,
                    starStatus,
                    starSuboLink
                )
            }

            override fun newArray(size: Int): Array<StarStatusDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
