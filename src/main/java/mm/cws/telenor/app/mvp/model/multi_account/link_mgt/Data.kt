package mm.cws.telenor.app.mvp.model.multi_account.link_mgt

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Used both as the response payload and as one linked account's data entry; any field may be null.
 */
data class Data(

	@field:JsonName("appSettings")
	val appSettings: CommonApiSettings? = null,

	@field:JsonName("responseLanguage")
	val responseLanguage: String? = null,

	@field:JsonName("attribute")
	val attribute: Attribute? = null,

	@field:JsonName("type")
	val type: String? = null,

	@field:JsonName("unit")
	val unit: String? = null,

	@field:JsonName("value")
	val value: Double? = null
)
