package mm.cws.telenor.app.composeCommon

import unnamed.JsonName

/**
 * Only isDefault equal to 1 marks the default tab, as read by TabbedData.default.
 */
data class TabItem<T>(
    @JsonName("category_id") val tabId: String?,
    val tabStrRes: Int? = null,
    @JsonName("category_name") val tabStr: String? = null,
    @JsonName("items") val data: List<T>? = null,
    val isDefault: Int? = null
)
