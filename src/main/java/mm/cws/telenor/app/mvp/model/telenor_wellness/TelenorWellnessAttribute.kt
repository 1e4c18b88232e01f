package mm.cws.telenor.app.mvp.model.telenor_wellness

import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import unnamed.JsonName

/**
 * title alone has no default, so callers must pass it explicitly, even as null.
 */
data class TelenorWellnessAttribute(
    @JsonName("getCards")
    var getCards: List<GetCardsReDesignGetCardsReDesign>? = null,
    @JsonName("partners")
    var partners: List<Partner>? = null,
    @JsonName("showCategory")
    var showCategory: Int? = null,
    @JsonName("title")
    val title: String?,
)
