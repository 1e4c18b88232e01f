/*
 * Min and max bounds read through Gson; the constructor defaults are 17 and 18.
 */
package mm.cws.telenor.app.mvp.model.dashboard

import com.google.gson.annotations.SerializedName

data class VoucherDigitLimit(

	@SerializedName("min")
	val min: Int = 17,

	@SerializedName("max")
	val max: Int = 18
)
