/*
 * Holds the data-share limits and texts that Gson fills from JSON, with each property bound to the
 * key in its SerializedName annotation.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

/**
 * Every property except unit is mutable and defaults to null; unit is read-only and has no
 * default, so Kotlin callers must pass it.
 */
data class DataShareSettings(
    @field:SerializedName("amountValidationMessage")
    var amountValidationMessage: String? = null,
    @field:SerializedName("maxNoOfTransfer")
    var maxNoOfTransfer: Int? = null,
    @field:SerializedName("maximumAmount")
    var maximumAmount: Int? = null,
    @field:SerializedName("minimumAmount")
    var minimumAmount: Int? = null,
    @field:SerializedName("quickAmount")
    var quickAmount: List<Int>? = null,
    @field:SerializedName("serviceCharge")
    var serviceCharge: Int? = null,
    @field:SerializedName("taxText")
    var taxText: String? = null,
    @field:SerializedName("unit")
    val unit: String?
)
