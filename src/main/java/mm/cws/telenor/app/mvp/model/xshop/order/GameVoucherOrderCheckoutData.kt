package mm.cws.telenor.app.mvp.model.xshop.order

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Unlike OtpValidationSuccessData, this is not Serializable; every field, including attribute, may
 * be null.
 */
data class GameVoucherOrderCheckoutData(
        @JsonName("appSettings") var appSettings: CommonApiSettings? = null,
        @JsonName("attribute") var attribute: GameVoucherOrderCheckoutAttribute? = null,
        @JsonName("responseLanguage") var responseLanguage: String? = null,
        @JsonName("type") var type: String? = null
)
