/*
 * Gson maps the JSON key mytm onto a nullable, reassignable item list.
 */
package mm.cws.telenor.app.cinema.data.model

import com.google.gson.annotations.SerializedName

data class LiveTv(
    @SerializedName("mytm")
    var mytm: List<CinemaParentListItem>? = null
)
