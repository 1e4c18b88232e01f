/*
 * Gson model for a partner's two image strings, keyed image2x and image3x.
 */
package mm.cws.telenor.app.mvp.model.telenor_wellness

import com.google.gson.annotations.SerializedName

data class PartnerImage(@field:SerializedName("image2x") var image2x: String? = null, @field:SerializedName("image3x") var image3x: String? = null)
