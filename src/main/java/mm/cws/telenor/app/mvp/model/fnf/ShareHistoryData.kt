package mm.cws.telenor.app.mvp.model.fnf

import mm.cws.telenor.app.mvp.model.CommonApiSettings
import unnamed.JsonName

/**
 * Plain JSON model. Unlike the OTP models, it is not Parcelable.
 */
data class ShareHistoryData(
	@JsonName("appSettings") var appSettings: CommonApiSettings? = null,
	@JsonName("attribute") var attribute: List<ShareHistoryAttribute>? = null,
	@JsonName("responseLanguage") var responseLanguage: String? = null,
	@JsonName("type") var type: String? = null
)
