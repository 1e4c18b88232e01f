/*
 * Per-provider video content parsed by Gson under the TabNames keys; mahar and big9 hold item
 * lists, while viu and shwestream each hold a single string.
 */
package mm.cws.telenor.app.cinema.data.model

import com.google.gson.annotations.SerializedName

data class VOD(
    @SerializedName("mahar") var mahar: List<CinemaParentListItem>? = null,
    @SerializedName("big9") var big9: List<CinemaParentListItem>? = null,
    @SerializedName("viu") var viu: String? = null,
    @SerializedName("shwestream") var shwestream: String? = null,
)
