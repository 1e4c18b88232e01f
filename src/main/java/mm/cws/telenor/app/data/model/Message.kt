package mm.cws.telenor.app.data.model

import unnamed.JsonExposed
import unnamed.JsonName

/**
 * Both fields are JsonExposed and default to null when absent.
 */
data class Message(
    @JsonExposed @JsonName("title") val title:String?=null,
    @JsonExposed @JsonName("message") val message:String?=null
)
