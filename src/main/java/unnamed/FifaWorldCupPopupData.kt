/*
 * Holds a popup title and message, each read from the JSON field of the same name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FifaWorldCupPopupData(

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("message")
	val message: String? = null,
)
