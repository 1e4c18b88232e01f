package mm.cws.telenor.app.mvp.model.xshop.game_voucher

import unnamed.JsonName

/**
 * amount is an Int and currency is held separately. Either may be null.
 */
data class Price(
    @JsonName("currency")
    var currency: String? = null,
    @JsonName("amount")
    var amount: Int? = null
)
