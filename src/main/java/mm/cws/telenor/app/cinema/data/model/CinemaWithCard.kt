/*
 * Pairs cinema parent items with home cards. Both are nullable lists that Gson fills from the
 * "items" and "cards" keys.
 */
package mm.cws.telenor.app.cinema.data.model

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import com.google.gson.annotations.SerializedName

data class CinemaWithCard(

	@field:SerializedName("items")
	val items: List<CinemaParentListItem>? = null,

	@field:SerializedName("cards")
	val cards: List<GetCardsReDesignGetCardsReDesign>? = null
)
