/*
 * Title and message from the OTP attribute's "response" object; either may be null.
 */
package mm.cws.telenor.app.mvp.model.multi_account

import com.google.gson.annotations.SerializedName

data class LinkedAccountOtpResponse(

    @field:SerializedName("message")
    var message: String? = null,

    @field:SerializedName("title")
    var title: String? = null
)
