package mm.cws.telenor.app.point_system.data.model.storeLocator

import unnamed.JsonName

/**
 * Wraps the region list; callers must handle both a null and an empty list.
 */
data class Attribute(
    @JsonName("region")
    val region: List<Region>?
)
