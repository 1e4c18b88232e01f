package mm.cws.telenor.app.mvp.model.multi_account.parent_mgt

import unnamed.JsonName

/**
 * The key is spelled "defautlName" and must match the payload; it defaults to empty, not null.
 */
data class Attribute(

	@field:JsonName("accountList")
	val accountList: List<AccountListItem>? = null,

	@field:JsonName("defautlName")
	val defautlName: String = ""
)
