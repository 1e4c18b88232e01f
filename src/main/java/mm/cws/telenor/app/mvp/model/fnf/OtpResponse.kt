package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Both fields stay null when the matching JSON key is absent.
 */
data class OtpResponse(
    @JsonName("message")var message: String? = null,
    @JsonName("title")var title: String? = null
)
