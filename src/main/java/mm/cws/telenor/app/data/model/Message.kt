package mm.cws.telenor.app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields are exposed to Gson and default to null when absent.
 */
data class Message(
    @Expose @SerializedName("title") val title:String?=null,
    @Expose @SerializedName("message") val message:String?=null
)
