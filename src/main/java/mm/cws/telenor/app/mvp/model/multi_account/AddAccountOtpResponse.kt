package mm.cws.telenor.app.mvp.model.multi_account

import unnamed.JsonName

/**
 * Both fields default to null, so a reply missing either key leaves it null.
 */
data class AddAccountOtpResponse (
        @JsonName("message")
    var message: String? = null,
        @JsonName("title")
    var title: String? = null
)
