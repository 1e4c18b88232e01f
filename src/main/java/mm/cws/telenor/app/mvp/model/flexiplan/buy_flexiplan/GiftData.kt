package mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan

import mm.cws.telenor.app.mvp.model.CommonApiSettings

import unnamed.JsonName

/**
 * Every field is nullable and mutable, so check attribute before reading it.
 */
data class GiftData(
    @JsonName("appSettings")
    var appSettings: CommonApiSettings? = null,
    @JsonName("attribute")
    var attribute: GiftAttribute?=null,
    @JsonName("responseLanguage")
    var responseLanguage: String?=null,
    @JsonName("type")
    var type: String?=null
)
