/*
 * Gson model for two image strings read from the JSON keys 2x and 3x into image2x and image3x.
 */
package mm.cws.telenor.app.mvp.model.telenor_wellness

import com.google.gson.annotations.SerializedName

data class Image(
  @field:SerializedName("2x") var image2x: String? = null,
  @field:SerializedName("3x") var image3x: String? = null
)
