package mm.cws.telenor.app.data.model

import unnamed.JsonName

/**
 * Both fields are nullable, so callers must allow a missing title or message.
 */
data class ResponseCommonSuccess(
    @JsonName("title")
    val title: String?,

    @JsonName("message")
    val message: String?,
)
