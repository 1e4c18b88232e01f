package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import mm.cws.telenor.app.data.model.ImageUrl

import unnamed.JsonName

/**
 * Its key is matched against an offer's social option keys when building an unlimited pack.
 */
@Parcelize
data class SocialMediaOption(
    @JsonName("key")
    val key: String? = null,
    @JsonName("label")
    val label: String? = null,
    @JsonName("image")
    val image: ImageUrl? = null,
) : Parcelable
