/*
 * Gson model for a note with an icon image, title and message; @field targets the annotations at
 * the backing fields Gson reads.
 */
package mm.cws.telenor.app.mvp.model.voicePlan

import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName

data class GeneralNote(

	@field:SerializedName("icon")
	val icon: ImageUrl?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("title")
	val title: String?
)
