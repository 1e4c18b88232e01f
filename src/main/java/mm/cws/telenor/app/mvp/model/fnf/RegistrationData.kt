/*
 * Gson maps a registration reply: shared CommonApiSettings, a RegistrationAttribute holding
 * message text, the response language and a type string.
 */
package mm.cws.telenor.app.mvp.model.fnf

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also gives this class a no-argument constructor.
 */
data class RegistrationData(
            @SerializedName("appSettings")var appSettings: CommonApiSettings? = null,
            @SerializedName("attribute")var attribute: RegistrationAttribute? = null,
            @SerializedName("responseLanguage")var responseLanguage: String? = null,
            @SerializedName("type")var type: String? = null
        )
