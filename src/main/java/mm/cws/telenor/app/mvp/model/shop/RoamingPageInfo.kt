/*
 * A roaming page's image segments and single link, read from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class RoamingPageInfo(
    @SerializedName("imageSegment")
    val imageSegment: List<ImageSegment>? = null,

    @SerializedName("hyperLink")
    val hyperLink: HyperLink? = null,
) : Parcelable
