/*
 * Wraps the attribute with language and type strings; appSettings is typed Any, so Gson fills it
 * with generic maps, lists or primitives.
 */
package mm.cws.telenor.app.mvp.model.multi_account

import com.google.gson.annotations.SerializedName

data class AddAccountOtpValidationData (
        @SerializedName("appSettings")
    var appSettings: Any? = null,
        @SerializedName("attribute")
    var attribute: AddAccountOtpValidationAttribute? = null,
        @SerializedName("responseLanguage")
    var responseLanguage: String? = null,
        @SerializedName("type")
    var type: String? = null
)
