package mm.cws.telenor.app.mvp.model.dashboard

import unnamed.JsonName

/**
 * Built without arguments, the limits are min 17 and max 18.
 */
data class VoucherDigitLimit(

	@JsonName("min")
	val min: Int = 17,

	@JsonName("max")
	val max: Int = 18
)
