/*
 * Middle layer of the OTP reply: Gson fills it from "data", and "attribute" carries the nested
 * title, message and status.
 */
package mm.cws.telenor.app.mvp.model.multi_account

import com.google.gson.annotations.SerializedName

data class AddLinkedAccountOtpData(

    @field:SerializedName("appSettings")
    var appSettings: Any? = null,

    @field:SerializedName("attribute")
    var attribute: AddLinkedAccountOtpAttribute? = null,

    @field:SerializedName("responseLanguage")
    var responseLanguage: String? = null,

    @field:SerializedName("type")
    var type: String? = null
)
