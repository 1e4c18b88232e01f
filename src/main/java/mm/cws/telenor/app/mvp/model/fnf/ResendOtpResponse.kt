/*
 * Top level of a resend-OTP reply; the payload is reached through data.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

/**
 * This status is a String, unlike the Boolean status in ResendOtpAttribute.
 */
data class ResendOtpResponse(
    @SerializedName("data")
    var data: ResendOtpData? = null,
    @SerializedName("status")
    var status: String? = null
) {

}
