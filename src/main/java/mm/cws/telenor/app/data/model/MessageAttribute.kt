package mm.cws.telenor.app.data.model

import unnamed.JsonName

/**
 * response has no default, so callers must pass it, possibly null.
 */
data class MessageAttribute(
    @JsonName("response") val response:Message?
)
