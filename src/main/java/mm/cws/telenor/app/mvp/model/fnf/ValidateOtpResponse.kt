/*
 * Top of the nested reply; its status is a String, unlike the Boolean status in
 * ValidateOtpAttribute.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

data class ValidateOtpResponse(
    @SerializedName("data")
    var data: ValidateOtpData? = null,
    @SerializedName("status")
    var status: String? = null
)
