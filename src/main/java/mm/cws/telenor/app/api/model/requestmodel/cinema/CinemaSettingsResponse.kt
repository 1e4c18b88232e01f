package mm.cws.telenor.app.api.model.requestmodel.cinema

import mm.cws.telenor.app.cinema.data.model.TabData
import unnamed.JsonName

/**
 * Every field is nullable, so readers must handle null at each level, including null entries
 * inside the bottom list.
 */
data class CinemaSettingsResponse(
    @JsonName("tabSettings")
    val tabSettings: TabSettings?,
    @JsonName("listPageItemsLimit")
    val listPageItemsLimit: Int?,
    @JsonName("big9SubscriptionEnable")
    val big9SubscriptionEnable: Int?,
    @JsonName("faqCategoryName")
    val faqCategoryName: String?,
) {
    /**
     * The vOD property is bound to the upper-case "VOD" key by its annotation.
     */
    data class TabSettings(
        @JsonName("bottom")
        val bottom: List<Bottom?>?,
        @JsonName("VOD")
        val vOD: List<TabData>?,
    ) {
        data class Bottom(
            @JsonName("isDefault")
            val isDefault: Int?,
            @JsonName("name")
            val name: String?,
            @JsonName("sort")
            val sort: Int?,
            @JsonName("tab")
            val tab: String?,
        )
    }
}
