package mm.cws.telenor.app.mvp.model.xshop.order

import java.io.Serializable
import unnamed.JsonName

/**
 * price is a nullable whole number; every field defaults to null and needs checking.
 */
data class OtpValidationSuccessAttribute(
        @JsonName("itemName") var itemName: String? = null,
        @JsonName("message") var message: String? = null,
        @JsonName("price") var price: Int? = null,
        @JsonName("status") var status: String? = null,
        @JsonName("voucherCode") var voucherCode: String? = null
) : Serializable
