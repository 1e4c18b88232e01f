package mm.cws.telenor.app.point_system.data.model.storeLocator

import unnamed.JsonName

/**
 * Response root; status and data are each nullable and must be checked separately.
 */
data class StoreLocatorDto(
    @JsonName("data")
    val data: Data?,
    @JsonName("status")
    val status: String?
)
