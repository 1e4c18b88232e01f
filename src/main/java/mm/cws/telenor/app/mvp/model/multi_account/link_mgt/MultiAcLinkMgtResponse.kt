package mm.cws.telenor.app.mvp.model.multi_account.link_mgt

import unnamed.JsonName

/**
 * Top-level wrapper. data and status both default to null when missing.
 */
data class MultiAcLinkMgtResponse(

	@field:JsonName("data")
	val data: Data? = null,

	@field:JsonName("status")
	val status: String? = null
)
