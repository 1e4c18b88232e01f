package mm.cws.telenor.app.mvp.model.multi_account

import unnamed.JsonName

/**
 * This status is a String, unlike the Boolean status in AddLinkedAccountOtpAttribute.
 */
data class AddLinkedAccountOtpResponse(

    @field:JsonName("data")
    var data: AddLinkedAccountOtpData? = null,

    @field:JsonName("status")
    var status: String? = null
)
