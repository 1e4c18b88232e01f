package mm.cws.telenor.app.mvp.model.multi_account

import unnamed.JsonName

/**
 * Same fields and keys as Response, but the two types are not interchangeable.
 */
data class LinkedAccountOtpResponse(

    @field:JsonName("message")
    var message: String? = null,

    @field:JsonName("title")
    var title: String? = null
)
