/*
 * Gson-mapped block pairing a nullable list of AccountListItem entries with a name declared
 * non-null and defaulting to empty.
 */
package mm.cws.telenor.app.mvp.model.multi_account.parent_mgt

import com.google.gson.annotations.SerializedName

data class Attribute(

	@field:SerializedName("accountList")
	val accountList: List<AccountListItem>? = null,

	@field:SerializedName("defautlName")
	val defautlName: String = ""
)
