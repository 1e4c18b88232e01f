/*
 * Gson-mapped block holding the lists of cards, games and vouchers plus a terms link; each field
 * is nullable, so an absent JSON key leaves it null.
 */
package mm.cws.telenor.app.mvp.model.xshop

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import com.google.gson.annotations.SerializedName

data class Attribute(
    @SerializedName("cards")
    val cards: List<GetCardsReDesignGetCardsReDesign>? = null,
    @SerializedName("games")
    val games: List<GamesItem>? = null,
    @SerializedName("vouchers")
    val vouchers: List<VouchersItem>? = null,
    @SerializedName("tncLink")
    val tncLink: String? = null
)
