/*
 * Gson model of title and message pair; same JSON keys as LinkedAccountOtpResponse.
 */
package mm.cws.telenor.app.mvp.model.multi_account

import com.google.gson.annotations.SerializedName

data class Response(

    @field:SerializedName("message")
    var message: String? = null,

    @field:SerializedName("title")
    var title: String? = null
)
