package mm.cws.telenor.app.mvp.model.telenor_zay

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import unnamed.JsonName

/**
 * Response attributes for this screen; any key absent from the JSON stays null, so readers must
 * null-check.
 */
data class Attribute(
	@field:JsonName("getCards")
	var getCards: List<GetCardsReDesignGetCardsReDesign>? = null,
	@field:JsonName("partners")
	var partners: List<Partner>? = null,
	@field:JsonName("onBoardingLink")
	var onBoardingLink: String? = null,
	@field:JsonName("showCategory")
	var showCategory: Int? = null
)
