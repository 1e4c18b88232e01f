package mm.cws.telenor.app.mvp.model.multi_account.parent_mgt

import unnamed.JsonName

/**
 * This is the top-level response; data and status are nullable, so callers must handle their
 * absence.
 */
data class MultiAcParentMgtResponse(

	@field:JsonName("data")
	val data: Data? = null,

	@field:JsonName("status")
	val status: String? = null
)
