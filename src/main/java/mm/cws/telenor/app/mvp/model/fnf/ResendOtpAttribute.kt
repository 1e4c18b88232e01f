package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Every field defaults to null, so a missing key stays null.
 */
data class ResendOtpAttribute(
    @JsonName("requestId")
    var requestId: Int? = null,
    @JsonName("response")
    var response: Response? = null,
    @JsonName("status")
    var status: Boolean? = null
) {
}
