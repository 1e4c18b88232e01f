package mm.cws.telenor.app.mvp.model.special_store

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.mp7

/**
 * Every field is a nullable var defaulting to null; null-check attribute before reading its cards.
 */
data class SpecialStoreData(

	@mp7("appSettings")
	var appSettings: CommonApiSettings? = null,

	@mp7("attribute")
	var attribute: Attribute? = null,

	@mp7("responseLanguage")
	var responseLanguage: String? = null,

	@mp7("type")
	var type: String? = null
)
