package mm.cws.telenor.app.point_system.data.model.storeLocator

import unnamed.JsonName

/**
 * isShopClose and isTodayOffDay are nullable Int flags, not Boolean, so callers compare numbers.
 */
data class Data(
    @JsonName("attribute")
    val attribute: Attribute?,
    @JsonName("isShopClose")
    val isShopClose: Int?,
    @JsonName("isTodayOffDay")
    val isTodayOffDay: Int?,
    @JsonName("key")
    val key: String?,
    @JsonName("msg")
    val msg: String?,
    @JsonName("responseLanguage")
    val responseLanguage: String?,
    @JsonName("type")
    val type: String?
)
