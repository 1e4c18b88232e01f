package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Response wrapper. Both fields are nullable, and status is kept as a raw string.
 */
data class FnfDataShareHistory(

	@JsonName("data")
	var data: ShareHistoryData? = null,

	@JsonName("status")
	var status: String? = null
)
