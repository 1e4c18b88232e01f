package mm.cws.telenor.app.mvp.model.dashboard

import mm.cws.telenor.app.mvp.model.telenor_wellness.Image
import unnamed.JsonName

/**
 * Every field is nullable, so callers must handle an absent image, offerId or type.
 */
data class SpecialAppChurnInfo(

	@JsonName("image")
	val image: Image?,

	@JsonName("offerId")
	val offerId: String?,

	@JsonName("type")
	val type: String?
)
