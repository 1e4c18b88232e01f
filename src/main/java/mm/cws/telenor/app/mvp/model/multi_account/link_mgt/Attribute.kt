/*
 * Gson model holding linked and parent account lists, a limit and broadband details; any absent
 * key leaves its field null.
 */
package mm.cws.telenor.app.mvp.model.multi_account.link_mgt

import com.google.gson.annotations.SerializedName

/**
 * JSON key multiLinkEnable fills accountChildEnable.
 */
data class Attribute(

	@field:SerializedName("linkAccounts")
	val linkAccounts: List<LinkAccountsItem?>? = null,

	@field:SerializedName("multiLinkEnable")
	val accountChildEnable: Int? = null,

	@field:SerializedName("maxLimit")
	val maxLimit: Int? = null,

	@field:SerializedName("broadband")
	val broadband: Broadband? = null,

	@field:SerializedName("myParentAccount")
	val myParentAccount: List<MyParentAccountItem?>? = null
)
