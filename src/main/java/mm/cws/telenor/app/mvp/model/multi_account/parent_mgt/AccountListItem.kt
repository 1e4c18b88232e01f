package mm.cws.telenor.app.mvp.model.multi_account.parent_mgt

import unnamed.JsonName

/**
 * Unlike MyParentAccountItem, msisdn is a var and can be reassigned after parsing.
 */
data class AccountListItem(

	@field:JsonName("msisdn")
	var msisdn: String? = null,
)
