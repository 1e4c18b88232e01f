package mm.cws.telenor.app.mvp.model.multi_account.allow_linking

import unnamed.JsonName

/**
 * Fields are read-only and default to null; check data before reading attribute.
 */
data class AllowLinkingResponse(
	@JsonName("data") val data: Data? = null,
	@JsonName("status") val status: String? = null
)
