package mm.cws.telenor.app.cinema.data.model

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import unnamed.mp7

/**
 * Unlike the other models here, this is not Parcelable. Either list may be null.
 */
data class CinemaWithCard(

	@field:mp7("items")
	val items: List<CinemaParentListItem>? = null,

	@field:mp7("cards")
	val cards: List<GetCardsReDesignGetCardsReDesign>? = null
)
