package mm.cws.telenor.app.mvp.model.multi_account

import unnamed.JsonName

/**
 * Every property defaults to null, so a no-argument instance is possible; readers must null-check.
 */
data class AddLinkedAccountOtpAttribute(

    @field:JsonName("response")
    var response: LinkedAccountOtpResponse? = null,

    @field:JsonName("status")
    var status: Boolean? = null
)
