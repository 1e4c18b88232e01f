package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * JSON key "message" fills response, and "title" fills status.
 */
data class RegistrationAttribute(
    @JsonName("message")var response: String? = null,
    @JsonName("title")var status: String? = null
)
