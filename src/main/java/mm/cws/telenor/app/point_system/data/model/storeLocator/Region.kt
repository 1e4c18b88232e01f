package mm.cws.telenor.app.point_system.data.model.storeLocator

import unnamed.JsonName

/**
 * Middle level of the tree, which runs Attribute, Region, Area, then Shop.
 */
data class Region(
    @JsonName("area")
    val area: List<Area>?,
    @JsonName("name")
    val name: String?
)
