package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import unnamed.JsonName

/**
 * Both fields default to null, so a response missing either key still parses.
 */
@Parcelize
data class RoamingPageInfo(
    @JsonName("imageSegment")
    val imageSegment: List<ImageSegment>? = null,

    @JsonName("hyperLink")
    val hyperLink: HyperLink? = null,
) : Parcelable
