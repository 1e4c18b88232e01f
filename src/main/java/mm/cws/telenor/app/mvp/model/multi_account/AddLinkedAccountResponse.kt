package mm.cws.telenor.app.mvp.model.multi_account

import unnamed.JsonName

/**
 * Same outer shape as AddLinkedAccountOtpResponse; only the type held under data differs.
 */
data class AddLinkedAccountResponse(

    @field:JsonName("data")
    var data: AddLinkedAccountData? = null,

    @field:JsonName("status")
    var status: String? = null
)
