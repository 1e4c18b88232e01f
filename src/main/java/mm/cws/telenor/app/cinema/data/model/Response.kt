/*
 * Gson reads a message and title pair; missing JSON keys leave null.
 */
package mm.cws.telenor.app.cinema.data.model

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("title")
    var title: String? = null
)
