/*
 * Gson model for a category's two image strings; missing keys leave them null.
 */
package mm.cws.telenor.app.mvp.model.telenor_wellness

import com.google.gson.annotations.SerializedName

data class CatImage(@field:SerializedName("image2x") var image2x: String? = null, @field:SerializedName("image3x") var image3x: String? = null)
