/*
 * Pairs registration data with a status string; absent JSON keys stay null.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

data class FnfRegistrationResponse(

	@SerializedName("data")
	var data: RegistrationData? = null,

	@SerializedName("status")
	var status: String? = null
)
