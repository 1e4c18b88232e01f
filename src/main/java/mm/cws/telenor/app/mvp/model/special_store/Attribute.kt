package mm.cws.telenor.app.mvp.model.special_store

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import unnamed.mp7

/**
 * getCards defaults to null, so callers must handle its absence as well as an empty list.
 */
data class Attribute(

	@mp7("getCards")
	var getCards: List<GetCardsReDesignGetCardsReDesign>? = null
)
