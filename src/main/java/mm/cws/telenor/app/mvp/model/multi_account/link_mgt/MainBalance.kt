package mm.cws.telenor.app.mvp.model.multi_account.link_mgt

import unnamed.JsonName

/**
 * isBalanceLow is typed as Double, not Boolean; every field may be null.
 */
data class MainBalance(

	@field:JsonName("unit")
	val unit: String? = null,

	@field:JsonName("value")
	val value: Double? = null,

	@field:JsonName("isBalanceLow")
	val isBalanceLow: Double? = null
)
