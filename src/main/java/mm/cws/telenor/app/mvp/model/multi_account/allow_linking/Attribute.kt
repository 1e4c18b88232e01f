package mm.cws.telenor.app.mvp.model.multi_account.allow_linking

import unnamed.JsonName

/**
 * The JSON key "multiLinkEnable" fills isLinkAllowed, which is an Int, not a Boolean.
 */
data class Attribute(
	@JsonName("title") val title: String? = null,
	@JsonName("message") val message: String? = null,
	@JsonName("multiLinkEnable") val isLinkAllowed: Int? = null
)
