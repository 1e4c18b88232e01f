package mm.cws.telenor.app.mvp.model.multi_account.remove

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Every field defaults to null, so Data() is valid and callers must null-check each part.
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
