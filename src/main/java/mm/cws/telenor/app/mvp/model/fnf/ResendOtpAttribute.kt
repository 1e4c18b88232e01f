/*
 * Gson maps the attribute object of a resend-OTP reply into these fields, key by key.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

/**
 * This status is a Boolean, and any key missing from the JSON leaves its field null.
 */
data class ResendOtpAttribute(
    @SerializedName("requestId")
    var requestId: Int? = null,
    @SerializedName("response")
    var response: Response? = null,
    @SerializedName("status")
    var status: Boolean? = null
) {
}
