/*
 * Gson maps one JSON object's msisdn here, leaving null when absent.
 */
package mm.cws.telenor.app.mvp.model.multi_account.link_mgt

import com.google.gson.annotations.SerializedName

data class MyParentAccountItem(

	@field:SerializedName("msisdn")
	val msisdn: String? = null
)
