package mm.cws.telenor.app.data.model

import unnamed.JsonName

/**
 * items defaults to null, not an empty list, so callers must handle null.
 */
data class ListResponse<T>(
    @JsonName("items")
    val items: List<T>?=null
)
