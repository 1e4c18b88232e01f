/*
 * Groups a nullable list of image and link cards with a list of redesigned card entries that
 * defaults to empty.
 */
package mm.cws.telenor.app.associate.data.model

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import com.google.gson.annotations.SerializedName

data class Card(
        val cards: ArrayList<CardData>?,
        @SerializedName("getCardsReDesign")
        val getCardsReDesign: List<GetCardsReDesignGetCardsReDesign> = listOf()
) {
        data class CardData(
                val image: String?,
                val link: String?
        )
}
