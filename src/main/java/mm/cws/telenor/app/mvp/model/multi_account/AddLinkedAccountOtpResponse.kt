/*
 * Outermost OTP reply object; its string status sits beside a Boolean status nested deeper.
 */
package mm.cws.telenor.app.mvp.model.multi_account

import com.google.gson.annotations.SerializedName

data class AddLinkedAccountOtpResponse(

    @field:SerializedName("data")
    var data: AddLinkedAccountOtpData? = null,

    @field:SerializedName("status")
    var status: String? = null
)
