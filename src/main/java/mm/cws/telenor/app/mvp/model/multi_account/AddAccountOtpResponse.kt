/*
 * Holds the message and title text nested inside an OTP validation attribute.
 */
package mm.cws.telenor.app.mvp.model.multi_account

import com.google.gson.annotations.SerializedName

data class AddAccountOtpResponse (
        @SerializedName("message")
    var message: String? = null,
        @SerializedName("title")
    var title: String? = null
)
