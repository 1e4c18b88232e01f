/*
 * Wraps an add-member response: Gson fills the shared app settings, the attribute with its message
 * and status, and the language and type strings.
 */
package mm.cws.telenor.app.mvp.model.fnf

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class AddMemberData(

    @SerializedName("appSettings") var appSettings: CommonApiSettings? = null,
    @SerializedName("attribute") var attribute: AddMemberAttribute? = null,
    @SerializedName("responseLanguage") var responseLanguage: String? = null,
    @SerializedName("type") var type: String? = null

)
