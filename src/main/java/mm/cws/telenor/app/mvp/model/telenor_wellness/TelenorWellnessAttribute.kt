/*
 * Gson fills the cards, partners, a category flag and a title from the annotated JSON keys.
 */
package mm.cws.telenor.app.mvp.model.telenor_wellness

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import com.google.gson.annotations.SerializedName

/**
 * title has no default, so code that builds this class directly must pass it.
 */
data class TelenorWellnessAttribute(
    @SerializedName("getCards")
    var getCards: List<GetCardsReDesignGetCardsReDesign>? = null,
    @SerializedName("partners")
    var partners: List<Partner>? = null,
    @SerializedName("showCategory")
    var showCategory: Int? = null,
    @SerializedName("title")
    val title: String?,
)
