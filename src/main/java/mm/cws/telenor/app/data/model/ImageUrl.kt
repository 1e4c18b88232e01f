/*
 * Parcelable and serializable holder for the 2x and 3x variants of one image; Gson also accepts
 * the "image2x" and "image3x" keys.
 */
package mm.cws.telenor.app.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Parcelize
@Serializable
data class ImageUrl(
    @SerializedName(value = "3x", alternate = ["image3x"]) val imgUrl3x: String?=null,
    @SerializedName(value = "2x", alternate = ["image2x"]) val imgUrl2x: String?=null
) : Parcelable, java.io.Serializable
