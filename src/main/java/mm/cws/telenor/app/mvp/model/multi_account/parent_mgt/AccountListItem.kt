/*
 * Gson-mapped list entry holding one msisdn, reassignable after parsing because it is a var.
 */
package mm.cws.telenor.app.mvp.model.multi_account.parent_mgt

import com.google.gson.annotations.SerializedName

data class AccountListItem(

	@field:SerializedName("msisdn")
	var msisdn: String? = null,
)
