/*
 * Gson fills these fields from the JSON keys named in each annotation.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave fields null; transferAmount arrives as a string, not a number.
 */
data class ValidateOtpAttribute(
    @SerializedName("response")
    var response: OtpResponse? = null,
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("transferAmount")
    var transferAmount: String? = null,
    @SerializedName("transferTo")
    var transferTo: String? = null
)
