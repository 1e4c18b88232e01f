package mm.cws.telenor.app.mvp.model.voicePlan

import mm.cws.telenor.app.data.model.ImageUrl
import unnamed.JsonName

/**
 * No defaults here, so every argument must be passed when constructing.
 */
data class GeneralNote(

	@field:JsonName("icon")
	val icon: ImageUrl?,

	@field:JsonName("message")
	val message: String?,

	@field:JsonName("title")
	val title: String?
)
