/*
 * Gson model for the OTP reply's attribute block; absent JSON keys leave fields null.
 */
package mm.cws.telenor.app.mvp.model.multi_account

import com.google.gson.annotations.SerializedName

data class AddLinkedAccountOtpAttribute(

    @field:SerializedName("response")
    var response: LinkedAccountOtpResponse? = null,

    @field:SerializedName("status")
    var status: Boolean? = null
)
