/*
 * Same layout as OcrData, but it wraps RegistrationEligibilityAttribute instead of Attribute.
 */
package mm.cws.telenor.app.mvp.model.sim_registration

import com.google.gson.annotations.SerializedName

/**
 * Because appSettings is typed Any, Gson fills it with generic maps, lists or primitives rather
 * than CommonApiSettings.
 */
data class RegistrationEligibilityData (
    @SerializedName("appSettings")
    var appSettings: Any? = null,
    @SerializedName("attribute")
    var attribute: RegistrationEligibilityAttribute? = null,
    @SerializedName("responseLanguage")
    var responseLanguage: String? = null,
    @SerializedName("type")
    var type: String? = null
)
