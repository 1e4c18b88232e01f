/*
 * Payload of a switch-account reply, laid out like the OTP data block but with attribute parsed as
 * the jwt package's Attribute type.
 */
package mm.cws.telenor.app.mvp.model.multi_account

import mm.cws.telenor.app.mvp.model.jwt.Attribute
import com.google.gson.annotations.SerializedName

data class SwitchAccountData(

    @field:SerializedName("appSettings")
    var appSettings: Any? = null,

    @field:SerializedName("attribute")
    var attribute: Attribute? = null,

    @field:SerializedName("responseLanguage")
    var responseLanguage: String? = null,

    @field:SerializedName("type")
    var type: String? = null
)
