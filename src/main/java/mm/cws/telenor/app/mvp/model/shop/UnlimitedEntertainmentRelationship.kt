/*
 * The social media image plus the option catalogue that toUnlimitedPack searches by key, read from
 * JSON by Gson.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import mm.cws.telenor.app.data.model.ImageUrl

import com.google.gson.annotations.SerializedName

@Parcelize
data class UnlimitedEntertainmentRelationship(
    @SerializedName("socialMediaImage")
    val socialMediaImage: ImageUrl? = null,
    @SerializedName("socialMediaOption")
    val socialMediaOptions: List<SocialMediaOption>? = null,
) : Parcelable
