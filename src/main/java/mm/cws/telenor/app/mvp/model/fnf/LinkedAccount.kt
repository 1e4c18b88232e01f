package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * isRemove is a String, not a Boolean; absent keys leave fields null.
 */
data class LinkedAccount(
    @JsonName("balance")var balance: FnfBalance? = null,
    @JsonName("isRemove")var isRemove: String? = null,
    @JsonName("removeActionType")var removeActionType: String? = null,
    @JsonName("msisdn")var msisdn: String? = null

)
