/*
 * Gson maps a JSON object onto these four nullable properties, matching the key named in each
 * SerializedName.
 */
package mm.cws.telenor.app.mvp.model.fnf

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

/**
 * Missing keys stay null.
 */
data class FnfData(

    @SerializedName("appSettings")
    var appSettings: CommonApiSettings? = null,

    @SerializedName("attribute")
    var attribute: FnfAttribute? = null,

    @SerializedName("responseLanguage")
    var responseLanguage: String? = null,

    @SerializedName("type")
    var type: String? = null
)
