package mm.cws.telenor.app.mvp.model.xshop.order

import unnamed.JsonName

/**
 * requestId is a nullable Int and stays null when not set.
 */
data class GameVoucherOrderCheckoutAttribute(
        @JsonName("requestId") var requestId: Int? = null
)
