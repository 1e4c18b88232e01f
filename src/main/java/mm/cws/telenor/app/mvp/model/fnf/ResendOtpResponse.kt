package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Status is a String here, but a Boolean in ResendOtpAttribute.
 */
data class ResendOtpResponse(
    @JsonName("data")
    var data: ResendOtpData? = null,
    @JsonName("status")
    var status: String? = null
) {

}
