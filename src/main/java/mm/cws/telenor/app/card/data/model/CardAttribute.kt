/*
 * Wraps the dashboard card list and carries it across a Parcel. The layout is a presence flag,
 * then the list size, then each CardData body in turn, with CardData's own CREATOR reading each
 * body.
 */
package mm.cws.telenor.app.card.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardAttribute(

    @SerializedName("getCardsReDesign")
    val getCardsReDesign: List<CardData>? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardAttribute> = object : Parcelable.Creator<CardAttribute> {
            override fun createFromParcel(parcel: Parcel): CardAttribute {
                return CardAttribute(
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        // The size read back serves both as the list's starting capacity and as
                        // the loop bound. The elements here carry no null flags, unlike the items
                        // inside CardData.
                        val tmpCards = ArrayList<CardData>(size)
                        for (i in 0 until size) tmpCards.add(
                            CardData.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                        tmpCards
                    },
                )
            }

            override fun newArray(size: Int): Array<CardAttribute?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 and then 0, so the two cases
        // stay distinct. For example, two cards write 1, then 2, then both bodies.
        if (getCardsReDesign == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(getCardsReDesign.size)
            for (i in getCardsReDesign) {
                i.writeToParcel(dest, flags)
            }
        }
    }
}
