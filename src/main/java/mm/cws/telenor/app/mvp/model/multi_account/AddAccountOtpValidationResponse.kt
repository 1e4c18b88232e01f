package mm.cws.telenor.app.mvp.model.multi_account

import unnamed.JsonName

/**
 * This status is a String, unlike the Boolean status inside the nested attribute.
 */
data class AddAccountOtpValidationResponse (
        @JsonName("data")
    var data: AddAccountOtpValidationData? = null,
        @JsonName("status")
    var status: String? = null
)
