package mm.cws.telenor.app.mvp.model.xshop.order

import unnamed.JsonName

/**
 * Both fields default to null, so callers must null-check before reading them.
 */
data class GameVoucherOrderCheckout(
        @JsonName("data") var data: GameVoucherOrderCheckoutData? = null,
        @JsonName("status") var status: String? = null
)
