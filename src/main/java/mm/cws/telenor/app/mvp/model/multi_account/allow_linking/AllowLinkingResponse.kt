/*
 * Gson-mapped envelope holding this package's Data payload and a status string, both null by
 * default.
 */
package mm.cws.telenor.app.mvp.model.multi_account.allow_linking

import com.google.gson.annotations.SerializedName

data class AllowLinkingResponse(
	@SerializedName("data") val data: Data? = null,
	@SerializedName("status") val status: String? = null
)
