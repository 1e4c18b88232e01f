/*
 * Gson-mapped record holding an image, an offer id and a type string, each of them nullable.
 */
package mm.cws.telenor.app.mvp.model.dashboard

import mm.cws.telenor.app.mvp.model.telenor_wellness.Image
import com.google.gson.annotations.SerializedName

data class SpecialAppChurnInfo(

	@SerializedName("image")
	val image: Image?,

	@SerializedName("offerId")
	val offerId: String?,

	@SerializedName("type")
	val type: String?
)
