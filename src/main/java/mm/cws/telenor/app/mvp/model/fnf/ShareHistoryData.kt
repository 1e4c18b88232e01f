/*
 * Holds a parsed share-history response: Gson fills the app settings, a list of
 * ShareHistoryAttribute entries, the response language and the type, and leaves each null when its
 * key is absent.
 */
package mm.cws.telenor.app.mvp.model.fnf

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class ShareHistoryData(
	@SerializedName("appSettings") var appSettings: CommonApiSettings? = null,
	@SerializedName("attribute") var attribute: List<ShareHistoryAttribute>? = null,
	@SerializedName("responseLanguage") var responseLanguage: String? = null,
	@SerializedName("type") var type: String? = null
)
