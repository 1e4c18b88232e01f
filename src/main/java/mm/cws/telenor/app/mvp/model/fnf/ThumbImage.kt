package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Either field may be null. Both default to null when constructed without arguments.
 */
data class ThumbImage(
	@JsonName("image2x") var image2x: String? = null,
	@JsonName("image3x") var image3x: String? = null
)
