/*
 * The JSON "message" key fills response and "title" fills status; both stay null when absent.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

data class RegistrationAttribute(
    @SerializedName("message")var response: String? = null,
    @SerializedName("title")var status: String? = null
)
