package mm.cws.telenor.app.mvp.model.multi_account.remove

import unnamed.JsonName

/**
 * Both fields default to null, so check them before display.
 */
data class Attribute(
    @JsonName("title")
    val title: String? = null,
    @JsonName("message")
    val message: String? = null
)
