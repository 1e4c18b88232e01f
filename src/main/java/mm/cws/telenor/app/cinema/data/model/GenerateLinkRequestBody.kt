/*
 * Holds a cinema id, an episode id and a subscription source, mapped by Gson. Its var properties
 * let a caller set each field after construction.
 */
package mm.cws.telenor.app.cinema.data.model

import com.google.gson.annotations.SerializedName

data class GenerateLinkRequestBody(
    @field:SerializedName("cinemaId")
    var cinemaId: Int? = null,
    @field:SerializedName("episodeId")
    var episodeId: Int? = null,
    @field:SerializedName("subscriptionSource")
    var subscriptionSource: String? = null
)
