package mm.cws.telenor.app.mvp.model.xshop.order

import java.io.Serializable
import unnamed.JsonName

/**
 * Serializable wrapper whose data and status both default to null.
 */
data class OtpValidationSuccessResponse(
        @JsonName("data") var data: OtpValidationSuccessData? = null,
        @JsonName("status") var status: String? = null
) : Serializable
