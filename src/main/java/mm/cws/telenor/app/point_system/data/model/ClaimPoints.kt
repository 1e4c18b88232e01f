package mm.cws.telenor.app.point_system.data.model

import mm.cws.telenor.app.data.model.Message

import unnamed.JsonName

/**
 * A null items differs from an empty list.
 */
data class ClaimPoints(

    @JsonName("items")
    val items: List<ClaimPointItem>?,

    @JsonName("options")
    val options: Message?
)
