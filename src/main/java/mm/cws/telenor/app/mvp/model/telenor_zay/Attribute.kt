/*
 * Holds a Gson-deserialized payload of cards, partner categories, an onboarding link and a
 * category flag; every field is nullable and stays null when its JSON key is absent.
 */
package mm.cws.telenor.app.mvp.model.telenor_zay

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import com.google.gson.annotations.SerializedName

data class Attribute(
	@field:SerializedName("getCards")
	var getCards: MutableList<GetCardsReDesignGetCardsReDesign>? = null,
	@field:SerializedName("partners")
	var partners: MutableList<Partner>? = null,
	@field:SerializedName("onBoardingLink")
	var onBoardingLink: String? = null,
	@field:SerializedName("showCategory")
	var showCategory: Int? = null
)
