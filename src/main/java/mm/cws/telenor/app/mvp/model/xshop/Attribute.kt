package mm.cws.telenor.app.mvp.model.xshop

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import unnamed.JsonName

/**
 * Every field defaults to null, so an absent JSON key gives null, not an empty list.
 */
data class Attribute(
    @JsonName("cards")
    val cards: List<GetCardsReDesignGetCardsReDesign>? = null,
    @JsonName("games")
    val games: List<GamesItem>? = null,
    @JsonName("vouchers")
    val vouchers: List<VouchersItem>? = null,
    @JsonName("tncLink")
    val tncLink: String? = null
)
