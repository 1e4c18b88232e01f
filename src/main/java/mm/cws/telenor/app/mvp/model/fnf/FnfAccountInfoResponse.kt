package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Both fields default to null, so callers must check data before use.
 */
data class FnfAccountInfoResponse(
    @field:JsonName("data")
    var data: FnfData? = null,
    @field:JsonName("status")
    var status: String? = null
)
