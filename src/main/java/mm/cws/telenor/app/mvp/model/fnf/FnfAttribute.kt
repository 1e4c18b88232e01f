/*
 * Groups the accountManage block, a list of FnfOffer entries and the regStatus string from JSON,
 * all nullable.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

data class FnfAttribute(
    @field:SerializedName("accountManage")
    var accountManage: AccountManage? = null,
    @field:SerializedName("fnfOfferList")
    var fnfOfferList: List<FnfOffer>? = null,
    @field:SerializedName("regStatus")
    var regStatus: String? = null
)
