package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Every field defaults to null; fnfOfferList may be null, not just empty.
 */
data class FnfAttribute(
    @field:JsonName("accountManage")
    var accountManage: AccountManage? = null,
    @field:JsonName("fnfOfferList")
    var fnfOfferList: List<FnfOffer>? = null,
    @field:JsonName("regStatus")
    var regStatus: String? = null
)
