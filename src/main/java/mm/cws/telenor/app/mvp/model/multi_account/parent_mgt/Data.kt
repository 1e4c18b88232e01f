package mm.cws.telenor.app.mvp.model.multi_account.parent_mgt

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Every field is optional, so callers must null-check attribute before reading its accountList.
 */
data class Data(

	@field:JsonName("appSettings")
	val appSettings: CommonApiSettings? = null,

	@field:JsonName("responseLanguage")
	val responseLanguage: String? = null,

	@field:JsonName("attribute")
	val attribute: Attribute? = null,

	@field:JsonName("type")
	val type: String? = null
)
