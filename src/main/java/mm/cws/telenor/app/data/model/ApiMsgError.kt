package mm.cws.telenor.app.data.model

import unnamed.Expose
import unnamed.JsonName

/**
 * Flat shape where errors itself holds the title and message.
 */
data class ApiMsgError(
    @Expose
    @JsonName("status")
    val status: String? = null,
    @Expose
    @JsonName("errors")
    val errors: Message? = null
)
