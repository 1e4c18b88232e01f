package mm.cws.telenor.app.cinema.data.model

import unnamed.mp7

/**
 * The fields are mutable vars defaulting to null, so a body can be created empty and filled in
 * afterwards.
 */
data class GenerateLinkRequestBody(
    @field:mp7("cinemaId")
    var cinemaId: Int? = null,
    @field:mp7("episodeId")
    var episodeId: Int? = null,
    @field:mp7("subscriptionSource")
    var subscriptionSource: String? = null
)
