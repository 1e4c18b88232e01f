package mm.cws.telenor.app.cinema.data.model

import unnamed.JsonName

/**
 * Both fields default to null, so either may be absent.
 */
data class Big9SubsCommonAttr(
    @JsonName("title")
    val title: String? = null,
    @JsonName("message")
    val message: String? = null
)
