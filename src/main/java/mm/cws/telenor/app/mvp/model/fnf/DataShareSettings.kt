package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Every field is nullable, but only unit lacks a default, so direct construction must always
 * supply it.
 */
data class DataShareSettings(
    @field:JsonName("amountValidationMessage")
    var amountValidationMessage: String? = null,
    @field:JsonName("maxNoOfTransfer")
    var maxNoOfTransfer: Int? = null,
    @field:JsonName("maximumAmount")
    var maximumAmount: Int? = null,
    @field:JsonName("minimumAmount")
    var minimumAmount: Int? = null,
    @field:JsonName("quickAmount")
    var quickAmount: List<Int>? = null,
    @field:JsonName("serviceCharge")
    var serviceCharge: Int? = null,
    @field:JsonName("taxText")
    var taxText: String? = null,
    @field:JsonName("unit")
    val unit: String?
)
