package mm.cws.telenor.app.mvp.model.multi_account.remove

import unnamed.JsonName

/**
 * isParent is typed Int rather than Boolean, and both fields default to null.
 */
data class RemoveMultiAcPostBody(
    @JsonName("isParent")
    val isParent: Int? = null,
    @JsonName("msisdn")
    val msisdn: String? = null
)
