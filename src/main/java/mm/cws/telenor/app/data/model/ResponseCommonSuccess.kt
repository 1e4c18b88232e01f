/*
 * Holds the optional title and message parsed from a successful JSON response.
 */
package mm.cws.telenor.app.data.model

import com.google.gson.annotations.SerializedName

data class ResponseCommonSuccess(
    @SerializedName("title")
    val title: String?,

    @SerializedName("message")
    val message: String?,
)
