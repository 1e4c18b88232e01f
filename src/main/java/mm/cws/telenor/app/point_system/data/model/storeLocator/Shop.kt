package mm.cws.telenor.app.point_system.data.model.storeLocator

import unnamed.JsonName

/**
 * Address comes in three key-suffixed variants; lat and long may each be null independently.
 */
data class Shop(
    @JsonName("address_en")
    val addressEn: String?,
    @JsonName("address_mm")
    val addressMm: String?,
    @JsonName("address_my")
    val addressMy: String?,
    @JsonName("isMapEnable")
    val isMapEnable: Int?,
    @JsonName("lat")
    val lat: Double?,
    @JsonName("long")
    val long: Double?,
    @JsonName("name")
    val name: String?,
    @JsonName("phone")
    val phone: String?
)
