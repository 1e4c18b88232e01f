/*
 * Gson payload used by both the top-level response and each linked account: app settings, response
 * language, the attribute block, and a type, unit and numeric value.
 */
package mm.cws.telenor.app.mvp.model.multi_account.link_mgt

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("appSettings")
	val appSettings: CommonApiSettings? = null,

	@field:SerializedName("responseLanguage")
	val responseLanguage: String? = null,

	@field:SerializedName("attribute")
	val attribute: Attribute? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("unit")
	val unit: String? = null,

	@field:SerializedName("value")
	val value: Double? = null
)
