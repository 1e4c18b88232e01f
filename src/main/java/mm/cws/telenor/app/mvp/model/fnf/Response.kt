/*
 * Gson maps the message and title pair that is nested in ResendOtpAttribute.response.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("title")
    var title: String? = null
) {
}
