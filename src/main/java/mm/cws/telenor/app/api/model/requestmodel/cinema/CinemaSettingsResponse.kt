/*
 * Holds the cinema settings JSON that Gson maps by annotated key: tab layouts, a list page item
 * limit, a subscription flag and an FAQ category name, all nullable since any may be absent.
 */
package mm.cws.telenor.app.api.model.requestmodel.cinema

import mm.cws.telenor.app.cinema.data.model.TabData
import com.google.gson.annotations.SerializedName

data class CinemaSettingsResponse(
    @SerializedName("tabSettings")
    val tabSettings: TabSettings?,
    @SerializedName("listPageItemsLimit")
    val listPageItemsLimit: Int?,
    @SerializedName("big9SubscriptionEnable")
    val big9SubscriptionEnable: Int?,
    @SerializedName("faqCategoryName")
    val faqCategoryName: String?,
) {
    /**
     * Both the bottom list and its entries may be null, so readers must skip missing items.
     */
    data class TabSettings(
        @SerializedName("bottom")
        val bottom: List<Bottom?>?,
        @SerializedName("VOD")
        val vOD: List<TabData>?,
    ) {
        data class Bottom(
            @SerializedName("isDefault")
            val isDefault: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("sort")
            val sort: Int?,
            @SerializedName("tab")
            val tab: String?,
        )
    }
}
