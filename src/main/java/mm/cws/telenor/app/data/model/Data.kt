/*
 * Generic response envelope that Gson fills from JSON: the caller picks the payload type T, which
 * sits beside app settings, language, type and relationships.
 */
package mm.cws.telenor.app.data.model

import mm.cws.telenor.app.mvp.model.CommonApiSettings

import com.google.gson.annotations.SerializedName

data class Data<T>(
    @SerializedName("appSettings")
    var appSettings: CommonApiSettings? = null,
    @SerializedName("attribute")
    var attribute: T? = null,
    @SerializedName("responseLanguage")
    var responseLanguage: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("relationships")
    val relationships: Relationships? = null,
)
