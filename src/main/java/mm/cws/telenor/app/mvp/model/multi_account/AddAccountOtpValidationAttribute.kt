/*
 * Pairs the nested message-and-title object with a Boolean status; absent JSON keys stay null.
 */
package mm.cws.telenor.app.mvp.model.multi_account

import com.google.gson.annotations.SerializedName

data class AddAccountOtpValidationAttribute (
        @SerializedName("response")
    var response: AddAccountOtpResponse? = null,
        @SerializedName("status")
    var status: Boolean? = null
)
