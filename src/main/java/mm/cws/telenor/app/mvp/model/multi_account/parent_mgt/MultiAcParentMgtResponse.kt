/*
 * Top-level Gson-mapped response pairing a status string with the Data payload, both null when
 * absent.
 */
package mm.cws.telenor.app.mvp.model.multi_account.parent_mgt

import com.google.gson.annotations.SerializedName

data class MultiAcParentMgtResponse(

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("status")
	val status: String? = null
)
