package mm.cws.telenor.app.data.model

import unnamed.JsonExposed
import com.google.gson.annotations.SerializedName

/**
 * Both fields are JsonExposed and default to null when absent.
 */
data class Message(
    @JsonExposed @SerializedName("title") val title:String?=null,
    @JsonExposed @SerializedName("message") val message:String?=null
)
