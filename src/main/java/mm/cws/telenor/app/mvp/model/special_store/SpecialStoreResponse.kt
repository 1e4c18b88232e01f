/*
 * Top level of the special store reply: a status string beside the nested data, both null when
 * missing.
 */
package mm.cws.telenor.app.mvp.model.special_store

import com.google.gson.annotations.SerializedName

data class SpecialStoreResponse(

	@SerializedName("data")
	var data: SpecialStoreData? = null,

	@SerializedName("status")
	var status: String? = null
)
