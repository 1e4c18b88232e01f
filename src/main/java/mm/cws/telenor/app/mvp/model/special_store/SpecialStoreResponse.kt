package mm.cws.telenor.app.mvp.model.special_store

import unnamed.mp7

/**
 * Both fields may be null, and status is a free string, so check each before using data.
 */
data class SpecialStoreResponse(

	@mp7("data")
	var data: SpecialStoreData? = null,

	@mp7("status")
	var status: String? = null
)
