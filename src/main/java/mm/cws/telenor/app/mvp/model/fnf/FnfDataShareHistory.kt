/*
 * Pairs share-history data with a status string; absent JSON keys stay null.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

data class FnfDataShareHistory(

	@SerializedName("data")
	var data: ShareHistoryData? = null,

	@SerializedName("status")
	var status: String? = null
)
