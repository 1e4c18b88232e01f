package mm.cws.telenor.app.mvp.model.telenor_wellness

import unnamed.JsonName

/**
 * Kotlin names cannot start with a digit, so keys 2x/3x map to image2x/image3x.
 */
data class Image(
  @field:JsonName("2x") var image2x: String? = null,
  @field:JsonName("3x") var image3x: String? = null
)
