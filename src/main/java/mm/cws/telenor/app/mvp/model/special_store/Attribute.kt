/*
 * Carries the "getCards" list of a special store reply; the field stays null when the key is
 * absent.
 */
package mm.cws.telenor.app.mvp.model.special_store

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import com.google.gson.annotations.SerializedName

data class Attribute(

	@SerializedName("getCards")
	var getCards: List<GetCardsReDesignGetCardsReDesign>? = null
)
