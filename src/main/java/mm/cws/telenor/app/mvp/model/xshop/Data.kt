package mm.cws.telenor.app.mvp.model.xshop

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * The attribute field holds the cards, games and vouchers lists; any part may be null.
 */
data class Data(
    @JsonName("appSettings")
    val appSettings: CommonApiSettings? = null,
    @JsonName("responseLanguage")
    val responseLanguage: String? = null,
    @JsonName("attribute")
    val attribute: Attribute? = null,
    @JsonName("type")
    val type: String? = null
)
