package mm.cws.telenor.app.point_system.data.model.storeLocator

import unnamed.JsonName

/**
 * Sits in Region's area list and holds its shops; every field may be null.
 */
data class Area(
    @JsonName("name")
    val name: String?,
    @JsonName("shop")
    val shop: List<Shop>?
)
