/*
 * Wraps the add-linked-account attribute with language and type strings; unlike the OTP validation
 * data, appSettings here is parsed into the typed CommonApiSettings.
 */
package mm.cws.telenor.app.mvp.model.multi_account

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class AddLinkedAccountData (
        @SerializedName("appSettings")
    var appSettings: CommonApiSettings? = null,
        @SerializedName("attribute")
    var attribute: AddLinkedAccountAttribute? = null,
        @SerializedName("responseLanguage")
    var responseLanguage: String? = null,
        @SerializedName("type")
    var type: String? = null
)
