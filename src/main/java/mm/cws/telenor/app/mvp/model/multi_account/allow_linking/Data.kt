/*
 * Gson-mapped allow_linking payload nesting CommonApiSettings and an Attribute beside
 * responseLanguage and type strings; every field is nullable and defaults to null.
 */
package mm.cws.telenor.app.mvp.model.multi_account.allow_linking

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

/**
 * AllowLinkingResponse resolves its Data field to this class because both share a package.
 */
data class Data(
	@SerializedName("appSettings") val appSettings: CommonApiSettings? = null,
	@SerializedName("responseLanguage") val responseLanguage: String? = null,
	@SerializedName("attribute") val attribute: Attribute? = null,
	@SerializedName("type") val type: String? = null
)
