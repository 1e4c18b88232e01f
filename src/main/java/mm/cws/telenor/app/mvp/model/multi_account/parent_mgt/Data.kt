/*
 * Gson-mapped payload of the parent-management response, carrying shared app settings, the
 * response language, a type string and the Attribute block that holds the account list.
 */
package mm.cws.telenor.app.mvp.model.multi_account.parent_mgt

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
	val type: String? = null
)
