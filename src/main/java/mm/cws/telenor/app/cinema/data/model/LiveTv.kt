package mm.cws.telenor.app.cinema.data.model

import unnamed.JsonName

/**
 * The "mytm" key fills this list; an absent key leaves it null rather than empty, so check for
 * null before iterating.
 */
data class LiveTv(
    @JsonName("mytm")
    var mytm: List<CinemaParentListItem>? = null
)
