/*
 * Gson-mapped title, message and link-enable integer, each nullable with a null default.
 */
package mm.cws.telenor.app.mvp.model.multi_account.allow_linking

import com.google.gson.annotations.SerializedName

data class Attribute(
	@SerializedName("title") val title: String? = null,
	@SerializedName("message") val message: String? = null,
	@SerializedName("multiLinkEnable") val isLinkAllowed: Int? = null
)
