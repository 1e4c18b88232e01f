package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
data class ValidateOtpAttribute(
    @JsonName("response")
    var response: OtpResponse? = null,
    @JsonName("status")
    var status: Boolean? = null,
    @JsonName("transferAmount")
    var transferAmount: String? = null,
    @JsonName("transferTo")
    var transferTo: String? = null
)
