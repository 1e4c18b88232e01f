package mm.cws.telenor.app.mvp.model.multi_account

import unnamed.JsonName

/**
 * Both fields default to null, so callers must check data before use.
 */
data class SwitchAccountResponse(
    @JsonName("data") var data: SwitchAccountData? = null,
    @JsonName("status") var status: String? = null
)
