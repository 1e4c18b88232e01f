package mm.cws.telenor.app.mvp.model

import com.google.gson.annotations.SerializedName

/**
 * One image in two densities; either URL may be absent.
 */
data class Image(
    @SerializedName("image2x") val image2x: String? = null,
    @SerializedName("image3x") val image3x: String? = null,
)
