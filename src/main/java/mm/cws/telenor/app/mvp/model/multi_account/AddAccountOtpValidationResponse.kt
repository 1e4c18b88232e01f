/*
 * Top of the OTP validation reply; data leads down to attribute, then message and title.
 */
package mm.cws.telenor.app.mvp.model.multi_account

import com.google.gson.annotations.SerializedName

data class AddAccountOtpValidationResponse (
        @SerializedName("data")
    var data: AddAccountOtpValidationData? = null,
        @SerializedName("status")
    var status: String? = null
)
