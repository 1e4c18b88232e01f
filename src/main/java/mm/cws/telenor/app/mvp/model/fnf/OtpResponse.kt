/*
 * Gson maps an OTP reply into a message and a title, both null when absent.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

data class OtpResponse(
    @SerializedName("message")var message: String? = null,
    @SerializedName("title")var title: String? = null
)
