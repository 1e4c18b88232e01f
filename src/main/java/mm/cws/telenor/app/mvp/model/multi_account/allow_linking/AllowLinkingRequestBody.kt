package mm.cws.telenor.app.mvp.model.multi_account.allow_linking

import unnamed.JsonName

/**
 * The allow flag is an Int rather than a Boolean, defaulting to null.
 */
data class AllowLinkingRequestBody(

	@JsonName("allow") val allow: Int? = null
)
