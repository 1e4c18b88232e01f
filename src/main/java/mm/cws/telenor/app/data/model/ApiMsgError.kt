/*
 * Error payload whose errors field is a flat title and message object rather than a nested one.
 */
package mm.cws.telenor.app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiMsgError(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("errors")
    val errors: Message? = null
)
