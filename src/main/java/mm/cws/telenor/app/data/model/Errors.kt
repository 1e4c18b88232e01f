package mm.cws.telenor.app.data.model

import unnamed.JsonName
import unnamed.Nullable

/**
 * message may be absent from the payload, so callers must handle null.
 */
data class Errors(
    @Nullable
    @JsonName("message")
    val message: Message? = null
)
