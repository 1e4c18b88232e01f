package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Top-level status is a String, unlike the Boolean status inside attribute.
 */
data class ValidateOtpResponse(
    @JsonName("data")
    var data: ValidateOtpData? = null,
    @JsonName("status")
    var status: String? = null
)
