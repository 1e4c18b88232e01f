package mm.cws.telenor.app.mvp.model.multi_account.link_mgt

import unnamed.JsonName

/**
 * Unit and value are separate nullable keys, so either may be missing independently.
 */
data class Voice(

	@field:JsonName("unit")
	val unit: String? = null,

	@field:JsonName("value")
	val value: Double? = null
)
