package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Same shape as FnfDataShareHistory: nullable data plus a raw status string.
 */
data class FnfRegistrationResponse(

	@JsonName("data")
	var data: RegistrationData? = null,

	@JsonName("status")
	var status: String? = null
)
