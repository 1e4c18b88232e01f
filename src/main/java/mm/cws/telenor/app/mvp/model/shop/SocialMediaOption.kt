/*
 * One social media choice with key, label and image, read from JSON by Gson and parcelable.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import mm.cws.telenor.app.data.model.ImageUrl

import com.google.gson.annotations.SerializedName

@Parcelize
data class SocialMediaOption(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("image")
    val image: ImageUrl? = null,
) : Parcelable
