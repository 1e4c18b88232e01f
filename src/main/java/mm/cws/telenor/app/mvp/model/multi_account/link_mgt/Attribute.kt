package mm.cws.telenor.app.mvp.model.multi_account.link_mgt

import unnamed.JsonName

/**
 * Every field defaults to null, so any key may be absent. accountChildEnable is read from the JSON
 * key "multiLinkEnable".
 */
data class Attribute(

	@field:JsonName("linkAccounts")
	val linkAccounts: List<LinkAccountsItem?>? = null,

	@field:JsonName("multiLinkEnable")
	val accountChildEnable: Int? = null,

	@field:JsonName("maxLimit")
	val maxLimit: Int? = null,

	@field:JsonName("broadband")
	val broadband: Broadband? = null,

	@field:JsonName("myParentAccount")
	val myParentAccount: List<MyParentAccountItem?>? = null
)
