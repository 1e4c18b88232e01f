/*
 * Gson model of a balance value and unit; isBalanceLow decodes as a Double, not a boolean.
 */
package mm.cws.telenor.app.mvp.model.multi_account.link_mgt

import com.google.gson.annotations.SerializedName

data class MainBalance(

	@field:SerializedName("unit")
	val unit: String? = null,

	@field:SerializedName("value")
	val value: Double? = null,

	@field:SerializedName("isBalanceLow")
	val isBalanceLow: Double? = null
)
