/*
 * Maps the special store "data" object, linking app settings and the card-bearing Attribute; every
 * field defaults to null, so absent keys stay null.
 */
package mm.cws.telenor.app.mvp.model.special_store

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class SpecialStoreData(

	@SerializedName("appSettings")
	var appSettings: CommonApiSettings? = null,

	@SerializedName("attribute")
	var attribute: Attribute? = null,

	@SerializedName("responseLanguage")
	var responseLanguage: String? = null,

	@SerializedName("type")
	var type: String? = null
)
