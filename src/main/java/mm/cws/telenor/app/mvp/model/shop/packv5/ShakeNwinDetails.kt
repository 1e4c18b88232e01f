package mm.cws.telenor.app.mvp.model.shop.packv5

import mm.cws.telenor.app.mvp.model.home.cards.GiftText
import unnamed.JsonName

/**
 * The JSON key is "gifText" while the type is GiftText; the annotation keeps that key.
 */
data class ShakeNwinDetails(
    @JsonName("gifText") val gifText: GiftText? = null
)
