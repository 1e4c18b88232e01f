package mm.cws.telenor.app.mvp.model.multi_account.remove

import unnamed.JsonName

/**
 * The single message defaults to null, so Errors() leaves it unset.
 */
data class Errors(
    @JsonName("message")
    val message: String? = null
)
