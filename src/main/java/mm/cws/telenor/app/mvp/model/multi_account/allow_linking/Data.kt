package mm.cws.telenor.app.mvp.model.multi_account.allow_linking

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Each field, including the nested appSettings and attribute, defaults to null when not set.
 */
data class Data(
	@JsonName("appSettings") val appSettings: CommonApiSettings? = null,
	@JsonName("responseLanguage") val responseLanguage: String? = null,
	@JsonName("attribute") val attribute: Attribute? = null,
	@JsonName("type") val type: String? = null
)
