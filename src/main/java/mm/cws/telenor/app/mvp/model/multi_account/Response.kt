package mm.cws.telenor.app.mvp.model.multi_account

import unnamed.JsonName

/**
 * Matches LinkedAccountOtpResponse field for field, yet equals never matches instances across
 * them.
 */
data class Response(

    @field:JsonName("message")
    var message: String? = null,

    @field:JsonName("title")
    var title: String? = null
)
