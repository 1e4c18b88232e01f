package mm.cws.telenor.app.mvp.model.multi_account.link_mgt

import unnamed.JsonName

/**
 * Both fields are nullable and default to null when absent.
 */
data class Broadband(

	@field:JsonName("buttonTitle")
	val buttonTitle: String? = null,

	@field:JsonName("icon")
	val icon: String? = null
)
