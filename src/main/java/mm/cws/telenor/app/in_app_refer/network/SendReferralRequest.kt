package mm.cws.telenor.app.in_app_refer.network

import unnamed.JsonName

/**
 * Both fields may be null; JsonName sets each JSON key.
 */
data class SendReferralRequest(
    @JsonName("code") private val code: String?,
    @JsonName("msisdns") private val msisdns: List<String>?
)
