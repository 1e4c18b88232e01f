package mm.cws.telenor.app.mvp.model.choose_number.cyn_serach

import unnamed.JsonName

/**
 * JsonName keys, odd spellings included, must match the payload exactly; fields default to null.
 */
data class CynInfo(
    @JsonName("isStorLinkShowInApp")
    var isStorLinkShowInApp: Int? = null,
    @JsonName("istncLinkShowInApp")
    var istncLinkShowInApp: Int? = null,
    @JsonName("reserveInfo")
    var reserveInfo: String? = null,
    @JsonName("sotreLink")
    var sotreLink: String? = null,
    @JsonName("storeText")
    var storeText: String? = null,
    @JsonName("tncLink")
    var tncLink: String? = null,
    @JsonName("tncText")
    var tncText: String? = null
)
