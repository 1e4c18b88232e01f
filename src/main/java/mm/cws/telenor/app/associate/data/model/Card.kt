package mm.cws.telenor.app.associate.data.model

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import unnamed.JsonName

/**
 * cards may be null, but getCardsReDesign is non-nullable and defaults to an empty list.
 */
data class Card(
        val cards: ArrayList<CardData>?,
        @JsonName("getCardsReDesign")
        val getCardsReDesign: List<GetCardsReDesignGetCardsReDesign> = listOf()
) {
        data class CardData(
                val image: String?,
                val link: String?
        )
}
